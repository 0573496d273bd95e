/*
 * Serves REST requests under /api/v1/user and inherits the identity model attribute from
 * QltApiController. It holds user, authority and group services, plus private checks that validate
 * lists of groups and authorities.
 */
package id.co.brivirex.controller.api;

import id.co.brivirex.domain.Authority;
import id.co.brivirex.domain.Group;
import id.co.brivirex.service.AuthorityMemberService;
import id.co.brivirex.service.AuthorityService;
import id.co.brivirex.service.GroupMemberService;
import id.co.brivirex.service.GroupService;
import id.co.brivirex.service.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/user")
public class UserController extends QltApiController{
	
	@Autowired
	private UserService userService;
	
	@Autowired
	private AuthorityService authorityService;
	
	@Autowired
	private AuthorityMemberService authorityMemberService;
	
	@Autowired
	private GroupService groupService;
	
	@Autowired
	private GroupMemberService groupMemberService;
	
	/**
	 * Returns the nth Fibonacci number by plain recursion, e.g. n=4 gives
	 * fibonacci(3)+fibonacci(2)=2+1=3.
	 */
	public int fibonacci(int n) {
		if (n == 0) return 0;
        if (n == 1) return 1;
        return fibonacci(n-1) + fibonacci(n-2);
	}
	
	/**
	 * Returns true for an empty list and false if any group has a null or empty id; the loop still
	 * visits every element after the first failure.
	 */
	private Boolean checkListGroup(List<Group> listGroup) {
		Boolean result = true;
		for (Group group : listGroup) {
			if (group.getId() == null || group.getId().equals("")) {
				result = false;
			}
		}
		
		return result;
	}
	
	private Boolean checkListAuthority(List<Authority> listAuthority) {
		Boolean result = true;
		for (Authority authority : listAuthority) {
			if (authority.getAuthority() == null || authority.getDescription().equals("")) {
				result = false;   
			}
		}
		
		return result;
	}


	
	
	
	
}
