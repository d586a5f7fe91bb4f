/*
 * Holds only the token from the reply; it stays null until the parser or a setter fills it.
 */
package com.zendarix.zendarix.data.remote.responseBean;

/**
 * Reply of login and registration.
 */
public class LoginRep {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
