/*
 * Starts the Spring Boot application with Hibernate's JPA auto-configuration switched off, so the
 * DAOs use the native session factory from HibernateConfig instead.
 */
package id.co.brivirex;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;

@SpringBootApplication(exclude = HibernateJpaAutoConfiguration.class)
public class Application {

	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}

}
