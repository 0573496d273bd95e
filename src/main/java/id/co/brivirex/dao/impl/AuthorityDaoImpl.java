/*
 * Looks up Authority entities through the Hibernate session bound to the current transaction. One
 * method runs a wildcard search on authority and description and returns at most five rows. The
 * other resolves each AuthorityMember to its Authority by name. Both need the class-level
 * @Transactional so that getCurrentSession has a session to return.
 */
package id.co.brivirex.dao.impl;

import id.co.brivirex.dao.AuthorityDao;
import id.co.brivirex.domain.Authority;
import id.co.brivirex.domain.AuthorityMember;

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
public class AuthorityDaoImpl implements AuthorityDao {

	@Autowired
	private SessionFactory sessionFactory;
	
	@Override
	public List<Authority> findListAuthority(String authority, String description) {
		Session session = sessionFactory.getCurrentSession();
		Criteria cr = session.createCriteria(Authority.class);
		// A null or blank filter adds no restriction. A value such as "adm" becomes LIKE '%adm%'.
		if(authority != null && !authority.equals("")) {
			cr.add(Restrictions.like("authority", '%'+authority+'%'));		
		}
		if(description != null && !description.equals("")) {
			cr.add(Restrictions.like("description", '%'+description+'%'));		
		}
		// Returns null, not an empty list, when both filters are "" or both are null. A mix of one
		// null and one "" passes both checks and runs an unfiltered query capped at five rows.
		if("".equals(authority) && "".equals(description)) {
			return null;
		}
		if(authority == null && description == null) {
			return null;
		}
		cr.setMaxResults(5);
		List<Authority> authorities = cr.list();
		return authorities;
	}

	@Override
	public List<Authority> findListAuthorityUser(List<AuthorityMember> listAuthorityMember) {
		Session session = sessionFactory.getCurrentSession();
		List<Authority> listAuthority = new ArrayList<>();
		for(int i = 0; i < listAuthorityMember.size(); i++) {
			Criteria cr = session.createCriteria(Authority.class);
			// Runs one query per member. Without wildcards, like matches only the exact authority
			// name. uniqueResult gives null when nothing matches, so the result keeps input order
			// and size but may hold nulls.
			cr.add(Restrictions.like("authority", listAuthorityMember.get(i).getAuthority()));
			listAuthority.add((Authority) cr.uniqueResult());
		}
		return listAuthority;
	}

}
