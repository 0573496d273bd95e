/*
 * Base for API controllers: before each handler runs, it builds a per-request identity map from
 * the OAuth2 login and the User-Agent header, and handlers such as the menu endpoint read that map
 * by Constants keys.
 */
package id.co.brivirex.controller.api;

import com.fasterxml.jackson.databind.ObjectMapper;

import id.co.brivirex.component.Constants;
import id.co.brivirex.component.Utils;
import id.co.brivirex.service.MenuService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

public class QltApiController {

	@Autowired
	protected MenuService menuService;
	protected ObjectMapper mapper = new ObjectMapper();

	/**
	 * split username dan client, menjadi Map
	 *
	 * @param auth
	 * @param httpServletRequest
	 * @return
	 */
	@ModelAttribute("init_load")
	public Map<String, String> initial(OAuth2Authentication auth, HttpServletRequest httpServletRequest) {

		// Without an authenticated OAuth2 principal, the model attribute is an empty map.
		if (auth != null) {
			Map<String, String> identity = Utils.splitUsernameAndClient(auth.getName());
			// set ulang username with client
			identity.put(Constants.USERNAME_WITH_CLIENT, auth.getName());
			// set agent
			identity.put(Constants.USER_AGENT, httpServletRequest.getHeader(Constants.USER_AGENT));

			// Overwrites any client value produced by the split, so the client entry handlers see
			// is empty.
			identity.put(Constants.CLIENT, "");
			return identity;

		}
		return new HashMap<>();
	}

	@RequestMapping(value = "menu", method = RequestMethod.GET)
	public Map<?, ?> getUserMenu(@ModelAttribute("init_load") Map<?, ?> init) {
		String type = "";

		// 00 mobile, 01 desktop
		if (String.valueOf(init.get(Constants.USER_AGENT)).indexOf("Mobile") != -1)
			type = "00";
		else
			type = "01";

		return menuService.getMenuByUsername(init.get(Constants.USERNAME).toString(), type);
	}

}
