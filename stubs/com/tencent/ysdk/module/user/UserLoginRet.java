package com.tencent.ysdk.module.user;

import java.util.Vector;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public class UserLoginRet {
    public int flag = -1;
    public String msg = "";
    public int platform;
    public String open_id = "";
    public String pf = "";
    public String pf_key = "";
    public Vector<UserToken> token = new Vector<>();

    private String tokenValue(int type) {
        for (UserToken t : token) {
            if (t.type == type) return t.value;
        }
        return "";
    }

    public String getPayToken() {
        return tokenValue(2);
    }

    public String getAccessToken() {
        return tokenValue(platform == 2 ? 3 : 1);
    }

    public String getRefreshToken() {
        return tokenValue(4);
    }

    public int getLoginType() {
        // Always 1 in this stub, whatever the login; YSDK reports the session's actual login type.
        return 1;
    }
}
