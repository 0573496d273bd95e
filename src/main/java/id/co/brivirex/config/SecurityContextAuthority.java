/*
 * Defines the application's roles as enum constants whose authority string is the constant's own
 * name, e.g. REPORT_SALES.
 */
package id.co.brivirex.config;

import org.springframework.security.core.GrantedAuthority;

public enum SecurityContextAuthority implements GrantedAuthority {

    USER,
    USER_ACTIVITY,
    FAQ,
    MTFORECAST,
    REPORT,
    REPORT_SALES;

    @Override
    public String getAuthority() {
        return name();
    }
}
