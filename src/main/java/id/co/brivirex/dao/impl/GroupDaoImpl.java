/*
 * Looks up Group entities through the current Hibernate session. One method runs a wildcard search
 * on id and group name capped at five rows. The other maps each GroupMember's group id to its
 * Group. Sessions come from the transaction opened by the class-level @Transactional.
 */
package id.co.brivirex.dao.impl;

import id.co.brivirex.dao.GroupDao;
import id.co.brivirex.domain.Group;
import id.co.brivirex.domain.GroupMember;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository	
@Transactional
public class GroupDaoImpl implements GroupDao {

	@Autowired
	private SessionFactory sessionFactory;
	
	@Override
	public List<Group> findListGroup(String id, String groupName) {
		Session session = sessionFactory.getCurrentSession();
		Criteria cr = session.createCriteria(Group.class);
		// A null or blank filter is skipped. A value such as "adm" becomes LIKE '%adm%' on that
		// column.
		if(id != null && !id.equals("")) {
			cr.add(Restrictions.like("id", '%'+id+'%'));
		}
		if(groupName != null && !groupName.equals("")) {
			cr.add(Restrictions.like("groupName", '%'+groupName+'%'));		
		}
		// Returns null when both filters are "" or both are null. One null with one "" gets
		// through and runs an unfiltered query of at most five rows.
		if("".equals(id) && "".equals(groupName)) {
			return null;
		}
		if(id == null && groupName == null) {
			return null;
		}
		cr.setMaxResults(5);
		List<Group> groups = cr.list();
		return groups;
	}

	@Override
	public List<Group> findListGroupUser(List<GroupMember> listGroupMember) {
		Session session = sessionFactory.getCurrentSession();
		List<Group> listGroup = new ArrayList<>();
		for(int i = 0; i < listGroupMember.size(); i++) {
			Criteria cr = session.createCriteria(Group.class);
			// Runs one query per member. A missing group adds null, so the result matches the
			// input in order and size.
			cr.add(Restrictions.like("id", listGroupMember.get(i).getGroupId()));
			listGroup.add((Group) cr.uniqueResult());
		}
		return listGroup;
	}

}
