// Stand-in for com.just.library.PermissionInterceptor (AgentWeb): returning true refuses a page's permission request.
package com.just.library;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
