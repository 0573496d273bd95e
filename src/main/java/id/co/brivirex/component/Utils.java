package id.co.brivirex.component;

import id.co.brivirex.domain.Menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.transport.http.HttpComponentsMessageSender;

/**
 * Static helpers shared by the controllers, services and DAOs.
 */
public class Utils {

	public static final String MENU = "menu";
	public static final String URL = "url";
	public static final String CHILDREN = "children";

	/**
	 * Splits "user|client" into the username and the client; the client is empty when there is no
	 * pipe.
	 */
	public static Map<String, String> splitUsernameAndClient(String usernameWithClient) {
		// The limit of 2 keeps any later pipes in the client, so "a|b|c" gives username "a" and
		// client "b|c". A null argument throws NullPointerException.
		String[] parts = usernameWithClient.split(Constants.REGEX_PIPE, 2);
		Map<String, String> identity = new HashMap<>();
		identity.put(Constants.USERNAME, parts[0]);
		identity.put(Constants.CLIENT, parts.length > 1 ? parts[1] : Constants.EMPTY_STRING);
		return identity;
	}

	/**
	 * Drops the "|client" part of a username that has one; any other username is returned as it is.
	 */
	public static String setUsername(String username) {
		if (username != null && username.matches(Constants.USERNAME_PATTERN)) {
			// Without a limit, only the text before the first pipe is kept, so "a|b|c" gives "a".
			return username.split(Constants.REGEX_PIPE)[0];
		}
		return username;
	}

	/**
	 * Each call makes a new salt, so hashing the same password twice gives different strings.
	 * Compare with the encoder's matches, not with equals.
	 */
	public static String hashPassword(String password) {
		return new BCryptPasswordEncoder().encode(password);
	}

	/**
	 * The display name and the menus as a tree: each menu holds the menus whose parentId is its
	 * id, in list order; a menu whose parent is not in the list stands at the top.
	 */
	public static Map<String, Object> setupMenu(List<Menu> listMenu, String name) {
		// The first pass registers every menu by id so that a child can find a parent listed after
		// it. With duplicate ids, the last menu's node wins.
		Map<String, Map<String, Object>> nodes = new LinkedHashMap<>();
		for (Menu menu : listMenu) {
			Map<String, Object> node = new LinkedHashMap<>();
			node.put(Constants.ID, menu.getId());
			node.put(Constants.NAME, menu.getName());
			node.put(URL, menu.getUrl());
			node.put(CHILDREN, new ArrayList<Map<String, Object>>());
			nodes.put(menu.getId(), node);
		}
		
		List<Map<String, Object>> tree = new ArrayList<>();
		for (Menu menu : listMenu) {
			// All nodes exist by now, so a parent is found whatever its place in the list.
			Map<String, Object> parent = menu.getParentId() == null ? null : nodes.get(menu.getParentId());
			if (parent == null) {
				tree.add(nodes.get(menu.getId()));
			} else {
				@SuppressWarnings("unchecked")
				List<Map<String, Object>> children = (List<Map<String, Object>>) parent.get(CHILDREN);
				children.add(nodes.get(menu.getId()));
			}
		}
		
		Map<String, Object> result = new HashMap<>();
		result.put(Constants.NAME, name);
		result.put(MENU, tree);
		return result;
	}

	/**
	 * A template that sends to the context with HTTP basic credentials.
	 */
	public static WebServiceTemplate getWebServiceTemplate(String context, String username, String password) throws Exception {
		// A new sender and template are made on each call, so nothing is shared between callers.
		HttpComponentsMessageSender messageSender = new HttpComponentsMessageSender();
		messageSender.setCredentials(new UsernamePasswordCredentials(username, password));
		// The sender is built here rather than as a Spring bean, so the container never calls
		// afterPropertiesSet. It is called by hand so that the credentials reach the HTTP client.
		messageSender.afterPropertiesSet();
		
		WebServiceTemplate webServiceTemplate = new WebServiceTemplate();
		webServiceTemplate.setDefaultUri(context);
		webServiceTemplate.setMessageSender(messageSender);
		return webServiceTemplate;
	}

}
