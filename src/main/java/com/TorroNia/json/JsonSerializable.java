/*
 * Lets an object read itself from JSON text and write itself back.
 */
package com.TorroNia.json;

public interface JsonSerializable
{
	public void loadJson(String json);
	
	public String toJson();
}
