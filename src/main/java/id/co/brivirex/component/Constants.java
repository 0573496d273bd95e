/*
 * Holds shared string constants: the map keys and parameter names (such as username, client and
 * User-Agent) that QltApiController puts into its per-request identity map, status labels, fixed
 * result messages and ID prefixes. As fields of an interface, each one is implicitly public,
 * static and final.
 */
package id.co.brivirex.component;

public interface Constants {
	
	public static final String USERNAME = "username";
	public static final String NAME = "name";
	public static final String GROUPNAME = "groupName";
	public static final String MENU_TYPE = "menuType";
	public static final String CLIENT = "client";
	public static final String DOUBLE_DOT = ":";
	/**
	 * Escaped form of PIPE for calls that take a regex, such as String.split; a bare | would be
	 * read as alternation and would split between every character.
	 */
	public static final String REGEX_PIPE = "\\|";
	public static final String PIPE = "|";
	public static final String AUTHORITY = "authority";
	public static final String DESCRIPTION = "description";
	public static final String USER_AGENT = "User-Agent";
	/**
	 * Matches any string that contains at least one pipe, e.g. "jdoe|001" matches but "jdoe" does
	 * not.
	 */
	public static final String USERNAME_PATTERN = ".*\\|.*";
	public static final String USERNAME_WITH_CLIENT = "username_with_client";
	public static final String ID = "id";
	public static final String ENABLED = "enabled";
	public static final String DISABLED = "disabled";
	public static final String DELETED = "deleted";
	public static final String DOC_NR = "docNr";
	public static final String EMPTY_STRING = "";
	public static final String ADMIN = "Admin";
	public static final String CHECK_IN_SUCCESS = "Check In Successfull" ;
	public static final String CHECK_OUT_SUCCESS = "Check Out Successfull";
	public static final String CHECK_IN_ERROR = "Check In Error";
	public static final String CHECK_OUT_ERROR = "Check Out Error";
	public static final String ASSIGNADDRESS_ID_OWNER = "idOwner";
	public static final String ASSIGNADDRESS_ID_ADDRESS = "idAdress";
	public static final String CUSTOMER_ID_CUSTOMER = "CUST";
	public static final String CUSTOMER_TYPE_CUSTOMER = "CUS";
	public static final String EMPLOYEE_ID_EMPLOYEE = "EMPL";
	public static final String EMPLOYEE_TYPE_EMPLOYEE = "EMP";
	public static final String TRIP_ID = "idTrip";
	public static final String EDIT_SUCCESS = "Edit Successful";
	
}
