/*
 * Reads and writes Users rows and their authority and group memberships through the Spring-bound
 * Hibernate session. Each public method runs in a transaction from the class-level annotation.
 * Writes go through one helper that flushes and turns a HibernateException into false, and each
 * lookup first strips the client part from the login name.
 */
package id.co.brivirex.dao.impl;

import id.co.brivirex.component.Constants;
import id.co.brivirex.component.Utils;
import id.co.brivirex.dao.UserDao;
import id.co.brivirex.domain.AuthorityMember;
import id.co.brivirex.domain.GroupMember;
import id.co.brivirex.domain.Users;

import java.util.List;
import java.util.function.Consumer;

import javax.transaction.Transactional;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Users rows in the current Hibernate session. A username may carry its "|client" part; the
 * lookups use the name without it.
 */
@Repository
@Transactional
public class UserDaoImpl implements UserDao {

	@Autowired
	private SessionFactory sessionFactory;
	
	/**
	 * "alice|000" gives "alice", a name without a pipe comes back unchanged, and null throws
	 * NullPointerException in the split.
	 */
	private String withoutClient(String username) {
		return Utils.splitUsernameAndClient(username).get(Constants.USERNAME);
	}

	/**
	 * Applies the change and flushes it; false when Hibernate fails.
	 */
	private Boolean write(Consumer<Session> change) {
		Session session = sessionFactory.getCurrentSession();
		try {
			change.accept(session);
			// Flushing inside the try runs the SQL now, so a Hibernate failure shows up here
			// rather than at commit.
			session.flush();
		} catch (HibernateException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Users> findAll() {
		// No restriction applies, so disabled and soft-deleted users come back as well.
		return sessionFactory.getCurrentSession().createCriteria(Users.class).list();
	}

	@Override
	public Boolean saveUser(Users users) {
		return write(session -> session.save(users));
	}

	/**
	 * Null when the user is unknown.
	 */
	@Override
	public Users findByUsernameAndClient(String username) {
		// Primary-key lookup; Session.get returns null when no row has that key.
		return sessionFactory.getCurrentSession().get(Users.class, withoutClient(username));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> findGroupAuthorityByUsernameAndClient(String username) {
		// The projection returns group ids as plain strings; a user with no memberships gives an
		// empty list.
		return sessionFactory.getCurrentSession().createCriteria(GroupMember.class)
				.add(Restrictions.eq("username", withoutClient(username)))
				.setProjection(Projections.property("groupId"))
				.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> findAuthorityByUsernameAndClient(String username) {
		return sessionFactory.getCurrentSession().createCriteria(AuthorityMember.class)
				.add(Restrictions.eq("username", withoutClient(username)))
				.setProjection(Projections.property("authority"))
				.list();
	}

	@Override
	public Boolean checkUsername(String username) {
		// True whenever the row exists, whatever its enabled or deleted flags say.
		return findByUsernameAndClient(username) != null;
	}

	@Override
	public Boolean updateUser(Users users) {
		return write(session -> session.update(users));
	}

	/**
	 * Marks the user deleted and keeps the row; false for an unknown user.
	 */
	@Override
	public Boolean deleteUser(String username) {
		// The loaded entity is already in the current session, so the flag change is written by
		// the flush in write.
		Users users = findByUsernameAndClient(username);
		if (users == null) {
			return false;
		}
		users.setDeleted(true);
		return updateUser(users);
	}

	/**
	 * Removes the row; false for an unknown user.
	 */
	@Override
	public Boolean hardDeleteUser(String username) {
		Users users = findByUsernameAndClient(username);
		if (users == null) {
			return false;
		}
		return write(session -> session.delete(users));
	}

	@Override
	public String findName(String username) {
		Users users = findByUsernameAndClient(username);
		return users == null ? null : users.getName();
	}

}
