package com.tencent.ysdk.module.user;

import java.util.Vector;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public class UserRelationRet {
    public int flag;
    public String msg = "";
    public int platform;
    public Vector<PersonInfo> persons = new Vector<>();
}
