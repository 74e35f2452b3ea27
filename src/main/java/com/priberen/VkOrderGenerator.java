package com.priberen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's recharge catalogue: each item's name and gem amount, indexed by the type number
 * that Unity passes as productType.
 */
public class VkOrderGenerator {

	static final String[] itemNames = {"gems_60", "gems_300", "gems_980", "gems_1980", "gems_3280", "gems_6480"};
	static final int[] itemAmounts = {60, 300, 980, 1980, 3280, 6480};

	/**
	 * 充值项目列表，作为init回复的extraInfo
	 */
	public String GetIapInfoJson() throws JSONException {
		JSONArray items = new JSONArray();
		for (int type = 0; type < itemNames.length; type++)
			items.put(new JSONObject().put("type", type).put("name", itemNames[type]).put("amount", itemAmounts[type]));
		return items.toString();
	}

	public String GetNameByType(int type) {
		return itemNames[type];
	}

	public int GetAmountByType(int type) {
		return itemAmounts[type];
	}
}
