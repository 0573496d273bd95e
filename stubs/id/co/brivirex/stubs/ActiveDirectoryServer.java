package id.co.brivirex.stubs;

import java.net.InetAddress;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SimpleBindRequest;

/**
 * Stand-in for an Active Directory server: an in-memory LDAP directory on loopback that holds one
 * user entry per user given and, as Active Directory does, takes simple binds as "user@domain".
 * Usage: ActiveDirectoryServer PORT DOMAIN USER:PASSWORD...
 */
public class ActiveDirectoryServer {

	public static InMemoryDirectoryServer start(int port, String domain, String... users) throws Exception {
		String baseDn = "dc=" + domain.replace(".", ",dc=");
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(baseDn);
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), port, null));
		config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			@Override
			public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) throws LDAPException {
				String name = request.getRequest().getBindDN();
				// Unlike Active Directory, which matches a user@domain bind against
				// userPrincipalName, this stub only rewrites the name to cn=user under the base
				// DN. Any other bind name passes unchanged.
				if (name.endsWith("@" + domain)) {
					String dn = "cn=" + name.substring(0, name.length() - domain.length() - 1) + "," + baseDn;
					request.setRequest(new SimpleBindRequest(dn, request.getRequest().getPassword().getValue()));
				}
			}
		});
		
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.add("dn: " + baseDn, "objectClass: top", "objectClass: domain");
		for (String user : users) {
			String[] namePassword = user.split(":", 2);
			server.add("dn: cn=" + namePassword[0] + "," + baseDn,
					"objectClass: user",
					"cn: " + namePassword[0],
					"userPrincipalName: " + namePassword[0] + "@" + domain,
					"userPassword: " + namePassword[1]);
		}
		server.startListening();
		return server;
	}

	public static void main(String[] args) throws Exception {
		String[] users = new String[args.length - 2];
		System.arraycopy(args, 2, users, 0, users.length);
		InMemoryDirectoryServer server = start(Integer.parseInt(args[0]), args[1], users);
		System.out.println("Active Directory stand-in listening on ldap://localhost:" + server.getListenPort() + "/");
	}

}
