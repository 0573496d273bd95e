/*
 * Saves, reads and deletes AuthorityMember rows. The write methods are marked NOT_SUPPORTED and
 * begin and commit a separate Hibernate transaction for each entity on the current session.
 * Because of this, items committed before a failure stay committed.
 * deleteListAuthorityMemberByUsername first loads a user's rows through findListAuthorityMember
 * and then deletes them one at a time.
 */
package id.co.brivirex.dao.impl;

import id.co.brivirex.dao.AuthorityMemberDao;
import id.co.brivirex.domain.AuthorityMember;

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
public class AuthorityMemberDaoImpl implements AuthorityMemberDao {

	@Autowired
	private SessionFactory sessionFactory;
	
	@Override	
	@Transactional(TxType.NOT_SUPPORTED)
	public Boolean saveListAuthorityMember(List<AuthorityMember> listAuthorityMember) {
		Session session = sessionFactory.getCurrentSession();
		session.createCriteria(AuthorityMember.class);
		Transaction tx = null;
		Boolean result = true;
		// Each item commits on its own. A failing item is rolled back and logged and sets result
		// to false, but the loop moves on to the next item. A false return can therefore mean the
		// list was only partly saved.
		for(int i = 0; i < listAuthorityMember.size(); i++) {
			try {
				tx = session.beginTransaction();
				session.saveOrUpdate(listAuthorityMember.get(i));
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
	public List<AuthorityMember> findListAuthorityMember(String username) {
		Session session = sessionFactory.getCurrentSession();
		// Exact match on username. DISTINCT_ROOT_ENTITY removes repeated root entities from the
		// returned list.
		List<AuthorityMember> listAuthorityMember = session.createCriteria(AuthorityMember.class)
				.add(Restrictions.eq("username", username))
				.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY)
				.list();	
		return listAuthorityMember;
	}

	@Override
	@Transactional(TxType.NOT_SUPPORTED)
	public Boolean deleteListAuthorityMember(List<AuthorityMember> listAuthorityMember) {
		Session session = sessionFactory.getCurrentSession();
		session.createCriteria(AuthorityMember.class);
		Transaction tx = null;
		Boolean result = true;
		// An empty list skips the loop and returns true. Unlike the save method, the first failure
		// stops the loop, which leaves earlier deletions committed and later items untouched.
		if(listAuthorityMember.size() > 0) {
			for(int i = 0; i < listAuthorityMember.size(); i++) {
				try {
					tx = session.beginTransaction();
					session.delete(listAuthorityMember.get(i));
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

	@Override
	@Transactional(TxType.NOT_SUPPORTED)
	public Boolean deleteListAuthorityMemberByUsername(String username) {
		// A user with no rows gives an empty loop and true. Otherwise rows are deleted in query
		// order, and deletion stops at the first failure.
		List<AuthorityMember> listAuthorityMember = findListAuthorityMember(username);
		Transaction tx = null;
		Boolean result = true;
		Session session = sessionFactory.getCurrentSession();
		for (AuthorityMember authorityMember : listAuthorityMember) {
			try {
				tx = session.beginTransaction();
				session.delete(authorityMember);
				tx.commit();
			} catch(HibernateException e) {
				if (tx!=null) tx.rollback();
				e.printStackTrace(); 
				result = false;
				break;
			} 
		}
		return result;
	}

}
