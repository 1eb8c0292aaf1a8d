// Stand-in of the QuickSDK order data: a map of what it is given, for the log.
package com.quicksdk.entity;

import java.util.LinkedHashMap;

public class OrderInfo extends LinkedHashMap<String, Object> {
	public void setCpOrderID(String value) { put("cpOrderID", value); }
	public void setCount(int value) { put("count", value); }
	public void setGoodsName(String value) { put("goodsName", value); }
	public void setAmount(int value) { put("amount", value); }
	public void setGoodsID(String value) { put("goodsID", value); }
	public void setExtrasParams(String value) { put("extras", value); }
}
