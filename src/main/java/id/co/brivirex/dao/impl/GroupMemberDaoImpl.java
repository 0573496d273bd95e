/*
 * Saves, reads and deletes GroupMember rows for users. The write methods run with NOT_SUPPORTED
 * and commit one Hibernate transaction per entity, so a failure never undoes items that were
 * already committed. deleteListGroupMemberByUsername loads the user's rows with
 * findListGroupMember and then deletes them one by one.
 */
package id.co.brivirex.dao.impl;

import id.co.brivirex.dao.GroupMemberDao;
import id.co.brivirex.domain.GroupMember;

import java.util.List;

import javax.transaction.Transactional;
import javax.transaction.Transactional.TxType;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public class GroupMemberDaoImpl implements GroupMemberDao {

	@Autowired
	private SessionFactory sessionFactory;
	
	@Override	
	@Transactional(TxType.NOT_SUPPORTED)
	public Boolean saveListGroupMember(List<GroupMember> listGroupMember) {
		Session session = sessionFactory.getCurrentSession();
		session.createCriteria(GroupMember.class);
		Transaction tx = null;
		Boolean result = true;
		// A failed item is rolled back, logged and flagged by a false result, but the loop carries
		// on. With three items where the second fails, the first and third are saved and the
		// method returns false.
		for(int i = 0; i < listGroupMember.size(); i++) {
			try {
				tx = session.beginTransaction();
				session.saveOrUpdate(listGroupMember.get(i));
				tx.commit();
			} catch(HibernateException e) {
				if (tx!=null) tx.rollback();
				e.printStackTrace(); 
				result = false;
			} 
		}
		return result;
	}

	@Override
	public List<GroupMember> findListGroupMember(String username) {
		Session session = sessionFactory.getCurrentSession();
		// Matches the username exactly. DISTINCT_ROOT_ENTITY removes duplicate root entities from
		// the list.
		List<GroupMember> listGroupMember = session.createCriteria(GroupMember.class)
				.add(Restrictions.eq("username", username))
				.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY)
				.list();	
		return listGroupMember;
	}

	@Override
	@Transactional(TxType.NOT_SUPPORTED)
	public Boolean deleteListGroupMemberByUsername(String username) {
		List<GroupMember> listGroupMember = findListGroupMember(username);
		Transaction tx = null;
		Boolean result = true;
		Session session = sessionFactory.getCurrentSession();
		// No rows means no work and a true result. The first failed delete breaks out of the loop,
		// so rows deleted before it stay deleted and later rows remain.
		if(listGroupMember.size() > 0){
			for (GroupMember groupMember : listGroupMember) {
				try {
					tx = session.beginTransaction();
					session.delete(groupMember);
					tx.commit();
				} catch(HibernateException e) {
					if (tx!=null) tx.rollback();
					e.printStackTrace(); 
					result = false;
					break;
				} 
			}			
		}
		return result;
	}

}
