/*
 * Holds one JSON object or array in parallel lists. In object mode each entry has a key, a type
 * code and a value; in array mode only values are kept, under a single arrayType. Every put goes
 * through addEntry, numbers are stored as decimal text and parsed again by the getters, and
 * strings, booleans and nested values are stored as they are. JsonCodec builds these while parsing
 * and reads them back through the index getters to serialize.
 */
package com.TorroNia.json;

import java.util.ArrayList;

// value types: 0 long, 1 double, 2 string, 3 boolean, 4 json object/array
public class JsonValue implements JsonSerializable
{
	/**
	 * Set by the constructor or switched on by merge; it decides whether keys and types are kept.
	 */
	private boolean arrayMode = false;
	/**
	 * Stays -1 until the first array entry arrives; setArrayType then fixes or widens it.
	 */
	private int arrayType = -1;
	private ArrayList keys = new ArrayList();
	private ArrayList types = new ArrayList();
	private ArrayList values = new ArrayList();
	public JsonValue()
	{
		
	}
	public JsonValue(boolean arrayMode)
	{
		this.arrayMode = arrayMode;
	}
	/**
	 * A duplicate key replaces the stored type and value in place, so the entry keeps its position
	 * and size does not grow.
	 */
	private void addEntry(String key, int type, Object value)
	{
		if(arrayMode)
		{
			setArrayType(type);
			values.add(value);
		}
		else
		{
			int i = keys.indexOf(key);
			if(i == -1)
			{
				keys.add(key);
				types.add(type);
				values.add(value);
			}
			else
			{
				types.set(i, type);
				values.set(i,  value);
			}
		}
	}
	private Object getRaw(String key)
	{
		return values.get(indexOf(key));
	}
	private Object getRawAt(int index)
	{
		return values.get(index);
	}
	/**
	 * Type checks run only in array mode; on an object, a getter of the wrong kind fails later in
	 * its cast or parse instead.
	 */
	private void checkType(int type)
	{
		if(arrayMode && arrayType != type)
			throw new IllegalStateException("Array type doesn't match");
	}
	public void merge(JsonValue b)
	{
		int i;
		// An array source switches this value into array mode and appends each value using the
		// source's array type.
		if(b.arrayMode)
		{
			arrayMode = true;
			for(i = 0; i<b.size(); i++)
			{
				addEntry(null, b.arrayType, b.getRawAt(i));
			}
		}
		else
		{
			for(i = 0; i<b.size(); i++)
			{
				addEntry(b.getKey(i), b.getType(i), b.getRawAt(i));
			}
		}
	}
	@Override
	public void loadJson(String json) {
		JsonCodec codec = new JsonCodec();
		merge(codec.parseJson(json));
	}
	public void putString(String key, String val)
	{
		addEntry(key, 2, val);
	}
	public void putDouble(String key, double val)
	{
		// Storing text lets each number getter parse the form it needs; a long stored as "3" reads
		// back from getFloat as 3.0.
		addEntry(key, 1, val+"");
	}
	public void putFloat(String key, float val)
	{
		addEntry(key, 1, val+"");
	}
	public void putInt(String key, int val)
	{
		addEntry(key, 0, val+"");
	}
	public void putLong(String key, long val)
	{
		addEntry(key, 0, val+"");
	}
	public void putJson(String key, JsonValue val)
	{
		addEntry(key, 4, val);
	}
	public void putBoolean(String key, boolean val)
	{
		addEntry(key, 3, val);
	}
	public boolean isArray()
	{
		return arrayMode;
	}
	public boolean removeAt(int index)
	{
		// Arrays hold no keys or types, so only the value list shrinks.
		if(!arrayMode)
		{
			keys.remove(index);
			types.remove(index);
		}
		values.remove(index);
		return true;
	}
	public float getFloat(String key, float def)
	{
		checkType(1);
		int index = indexOf(key);
		return index != -1?Float.parseFloat((String)getRawAt(index)):def;
	}
	public int size()
	{
		return values.size();
	}
	public int getType(int index)
	{
		// Returns -1 for arrays, where only arrayType records the type.
		return arrayMode?-1:((Integer)types.get(index)).intValue();
	}
	public int getInt(String key, int def)
	{
		checkType(0);
		int index = indexOf(key);
		// A double stored as "2.5" makes Integer.parseInt throw here.
		return index != -1?Integer.parseInt((String) getRawAt(index)):def;
	}
	public JsonValue getJson(String key, JsonValue def)
	{
		checkType(4);
		int index = indexOf(key);
		return index != -1?(JsonValue) getRawAt(index):def;
	}
	public String getString(String key, String def)
	{
		checkType(2);
		int index = indexOf(key);
		return index != -1?(String) getRawAt(index):def;
	}
	public boolean has(String key)
	{
		return keys.contains(key);
	}
	public boolean getBoolean(String key, boolean def)
	{
		checkType(3);
		int index = indexOf(key);
		return index != -1?((Boolean) getRawAt(index)).booleanValue():def;
	}
	@Override
	public String toJson() 
	{
		return new JsonCodec().serialize(this);
	}
	public int getArrayType()
	{
		return arrayType;
	}
	public String getKey(int index)
	{
		return (String)keys.get(index);
	}
	public boolean remove(String key)
	{
		int i = indexOf(key);
		if(i == -1)
		{
			return false;
		}
		else
		{
			removeAt(i);
			return true; 
		} 
	}
	public int indexOf(String key)
	{
		// Arrays have no keys, so a keyed getter that passes checkType on an array finds -1 and
		// returns its default.
		return arrayMode?-1:keys.indexOf(key);
	}
	public void setArrayType(int newType)
	{
		// Whole and fractional numbers share one array as doubles: both are kept as decimal text,
		// so a whole number reads back through getDoubleAt.
		if(arrayType == -1 || (arrayType == 0 && newType == 1))
		{
			arrayType = newType;
		}
		else if(arrayType != newType && !(arrayType == 1 && newType == 0))
			throw new IllegalStateException("Array type doesn't match");
	}
	@Deprecated
	public int getRequiredInt(String key)
	{
		checkType(0);
		// A missing key gives index -1, which ArrayList.get rejects with an exception, unlike the
		// getters that take a default.
		return Integer.parseInt((String) getRaw(key));
	}
	public boolean getBooleanAt(int index)
	{
		checkType(3);
		return ((Boolean) getRawAt(index)).booleanValue();
	}
	@Deprecated
	public float getRequiredFloat(String key)
	{
		checkType(1);
		return Float.parseFloat((String) getRaw(key));
	}
	public long getLongAt(int index)
	{
		checkType(0);
		return Long.parseLong((String) getRawAt(index));
	}
	public double getDoubleAt(int index)
	{
		checkType(1);
		return Double.parseDouble((String) getRawAt(index));
	}
	@Deprecated
	public String getRequiredString(String key)
	{
		checkType(2);
		return (String)getRaw(key);
	}
	public String getStringAt(int index)
	{
		checkType(2);
		return (String)getRawAt(index);
	}
	public JsonValue getJsonAt(int index)
	{
		checkType(4);
		return (JsonValue) getRawAt(index);
	}
}
