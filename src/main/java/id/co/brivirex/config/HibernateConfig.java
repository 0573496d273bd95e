/*
 * Builds the Hibernate SessionFactory over Spring Boot's DataSource, mapping the entities of the
 * domain package. It also builds a transaction manager bound to that factory, so the DAOs'
 * getCurrentSession calls run inside Spring transactions.
 */
package id.co.brivirex.config;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.hibernate.boot.model.naming.CamelCaseToUnderscoresNamingStrategy;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;

/**
 * The native Hibernate SessionFactory that the DAOs use; its other settings are in
 * hibernate.properties.
 */
@Configuration
public class HibernateConfig {

	@Bean
	public LocalSessionFactoryBean sessionFactory(DataSource dataSource) {
		LocalSessionFactoryBean sessionFactory = new LocalSessionFactoryBean();
		sessionFactory.setDataSource(dataSource);
		sessionFactory.setPackagesToScan("id.co.brivirex.domain");
		// Camel-case field names become snake_case columns, so parentId maps to parent_id and
		// createdDate to created_date.
		sessionFactory.setPhysicalNamingStrategy(new CamelCaseToUnderscoresNamingStrategy());
		return sessionFactory;
	}

	@Bean
	public HibernateTransactionManager transactionManager(SessionFactory sessionFactory) {
		// getCurrentSession in the DAOs needs a transaction; this manager opens one and binds a
		// session to it.
		return new HibernateTransactionManager(sessionFactory);
	}

}
