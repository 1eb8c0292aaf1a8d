// Stand-in of the QuickSDK role data: a map of what it is given, for the log.
package com.quicksdk.entity;

import java.util.LinkedHashMap;

public class GameRoleInfo extends LinkedHashMap<String, Object> {
	public void setServerID(String value) { put("serverID", value); }
	public void setServerName(String value) { put("serverName", value); }
	public void setGameRoleName(String value) { put("roleName", value); }
	public void setGameRoleID(String value) { put("roleID", value); }
	public void setGameUserLevel(String value) { put("level", value); }
	public void setVipLevel(String value) { put("vip", value); }
	public void setGameBalance(String value) { put("balance", value); }
	public void setPartyName(String value) { put("party", value); }
	public void setRoleCreateTime(String value) { put("created", value); }
}
