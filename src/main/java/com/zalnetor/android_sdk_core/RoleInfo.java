/*
 * Holds role data that Init parses from a JSON string. Realm id and realm name stay at their "1"
 * defaults because Init never assigns them.
 */
package com.zalnetor.android_sdk_core;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleInfo {
    private String _roleID;
    private String _roleName;
    private int    _roleLevel;

    private String  _realmId    = "1";
    private String  _realmName  = "1";

    private String  _chapter;

    private Map<String,Number> _ext;

    /**
     * Errors are caught and printed, so the order of assignments decides what survives. A missing
     * roleId fails before the defaults are set, leaving id null, level 0 and chapter null. With
     * {"roleId":"7","roleLevel":"x"}, level is first set to 1, then valueOf fails, leaving chapter
     * null.
     */
    public void Init(String str)
    {
        try {
            JSONObject object = new JSONObject(str);
            _roleID = object.getString("roleId");
            _roleLevel = 1;
            if(object.has("roleLevel"))
                _roleLevel = Integer.valueOf(object.getString("roleLevel"));
            _chapter = "1";
            if(object.has("chapter"))
                _chapter = object.getString("chapter");

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public String get_roleID() {
        return _roleID;
    }

    public String get_roleName() {
        return _roleName;
    }

    public int get_roleLevel() {
        return _roleLevel;
    }

    public String get_realmId() {
        return _realmId;
    }

    public String get_realmName() {
        return _realmName;
    }

    public String get_chapter() {
        return _chapter;
    }

    public Map<String, Number> get_ext() {
        return _ext;
    }
}
