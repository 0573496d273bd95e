package id.co.brivirex.component.service;

import id.co.brivirex.component.Utils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.ws.client.core.support.WebServiceGatewaySupport;

/**
 * Base for SOAP clients; subclasses must call getClient before sending so a WebServiceTemplate is
 * set.
 */
public abstract class QltWebserviceGatewaySupport extends WebServiceGatewaySupport {

	@Autowired
	protected Environment environment;

	/**
	 * Mengatur WebServiceTemplate berdasarkan ws-context, ws-username dan ws-password.
	 *
	 * @param context
	 * @param username
	 * @param password
	 * @throws Exception
	 */
	protected void getClient(String context, String username, String password) throws Exception
	{
		// Replaces any template set earlier, so the last context and credentials passed win.
		setWebServiceTemplate(Utils.getWebServiceTemplate(context, username, password));
	}
}
