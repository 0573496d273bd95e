package id.co.brivirex.dao;

import id.co.brivirex.domain.Identity;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.transaction.Transactional;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public class BaseDao {

	@Autowired 
	private SessionFactory sessionFactory;
	
	@Value("${db1.datasource.url}")
	private String urlServer;
	
	@Value("${db1.datasource.username}")
	private String user;
	
	@Value("${db1.datasource.password}")
	private String password;
	
	private Connection conn;
	
	/**
	 * Builds the next id as prefix, zero padding to the configured digit count, then the counter
	 * value read before the increment. Callers share one connection, so they take turns.
	 */
	public synchronized String getLastId(String client, String prefix) {
		// Drops query parameters from the JDBC URL before connecting.
		String url = urlServer.split("\\?")[0];
		
		int check = 0;
		int size = 0;
		
		String id = null;
		Identity identity = null;
				
		// Always reads from client '000', whatever client is passed.
		String queryJdbc = "select id, last_counter as lastCounter, digit from identity where id = ? and client = '000'";
		// Only updates if last_counter is unchanged, so concurrent callers retry instead of
		// issuing the same number.
		String updateJdbc = "UPDATE identity set last_counter = ? WHERE id = ? and client = '000' and last_counter = ?";
		
		try {			
			// ulangi sampai update counter berhasil (optimistic lock pada last_counter)
			while (check==0) {
				if (conn != null && conn.isValid(5)) {
					identity = new Identity();
					PreparedStatement stmt = conn.prepareStatement(queryJdbc);
					stmt.setString(1, prefix);
					
					ResultSet result = stmt.executeQuery();
					while (result.next()) {
						identity.setDigit(result.getInt("digit"));
						identity.setLastCounter(result.getInt("lastCounter"));
						identity.setId(prefix);
					}
					// Without a counter row the update below never matches, and the loop would not end.
					if (identity.getId() == null) {
						throw new SQLException("No identity counter for " + prefix);
					}
					
					// Padding width; e.g. digit 6 and counter 42 gives 4 zeros, so prefix "CUST"
					// yields "CUST000042".
					size = identity.getDigit() - String.valueOf(identity.getLastCounter()).length();
					id = identity.getId();
					for (int i = 0; i < size; i++) {
						id += 0;
					}


					PreparedStatement updateStmt = conn.prepareStatement(updateJdbc);
					updateStmt.setString(1, String.valueOf(identity.getLastCounter()+1));
					updateStmt.setString(2, prefix);
					updateStmt.setString(3, String.valueOf(identity.getLastCounter()));
					// Zero rows updated means another caller moved the counter first; the loop
					// then reads again.
					check = updateStmt.executeUpdate();	
					
					updateStmt.close();
					stmt.close();
				} else {
					// Opens the shared connection on the first pass, and again once it is closed or
					// lost, then loops to run the query.
					conn = DriverManager.getConnection(url, user, password);
				}
			}
			
					
			
		} catch (Exception e) {
			// Closing the connection also closes its statements; the next call opens a new one.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException closeError) {
				e.addSuppressed(closeError);
			}
			conn = null;
			throw new IllegalStateException("No next id for " + prefix, e);
		} 
		
		return id+identity.getLastCounter();
	}
	
	
}
