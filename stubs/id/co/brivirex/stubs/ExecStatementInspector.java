package id.co.brivirex.stubs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.resource.jdbc.spi.StatementInspector;

/**
 * Stand-in for SQL Server's procedure call: MariaDB does not parse
 * "EXEC name @param = ?, ...", so this Hibernate statement inspector rewrites it to
 * "CALL name(?, ...)". Every other statement passes unchanged.
 */
public class ExecStatementInspector implements StatementInspector {

	private static final long serialVersionUID = 1L;

	private static final Pattern EXEC = Pattern.compile("^\\s*EXEC\\s+(\\w+)\\s*(.*)$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	@Override
	public String inspect(String sql) {
		Matcher matcher = EXEC.matcher(sql);
		if (!matcher.matches()) {
			return sql;
		}
		// Names are dropped, so arguments bind by position. SQL Server matches "@name =" by name.
		String arguments = matcher.group(2).replaceAll("@\\w+\\s*=\\s*", "").trim();
		return "CALL " + matcher.group(1) + "(" + arguments + ")";
	}

}
