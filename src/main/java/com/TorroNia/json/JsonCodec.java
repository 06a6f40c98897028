package com.TorroNia.json;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reader and writer for JsonValue. The one-character lookahead lives in current, so an instance
 * handles one parse at a time.
 */
public class JsonCodec
{
	public final int EOF = -1;
	public final int OPEN_BRACE = '{';
	public final int CLOSE_BRACE = '}';
	public final int OPEN_BRACKET = '[';
	public final int CLOSE_BRACKET = ']';
	public final int COMMA = ',';
	public final int COLON = ':';
	public final int QUOTE = '"';
	public final int SPACE = ' ';
	public final int BACKSLASH = '\\';
	public final int COLON_CHAR = ':';
	public final int DOT = '.';
	public final int TRUE_START = 't';
	public final int FALSE_START = 'f';
	/**
	 * -1 before the first read, which makes the root parseObject call read the first character.
	 */
	private int current = -1;
	
	private JsonValue parseObject(StringReader json)
	{
		JsonValue data;
		try
		{
			// A nested call arrives already on its brace or bracket; only the root call reads
			// ahead. Text whose first non-space character is neither gives an empty object.
			if(current != OPEN_BRACE && current != OPEN_BRACKET)
				advance(json);
			if(current == OPEN_BRACE)
				data = new JsonValue();
			else if(current == OPEN_BRACKET)
				data = new JsonValue(true);
			else
				return new JsonValue();
			
			advance(json);
			
			// at the beginning of each loop, current is ahead of where it should be
			
			while(current != EOF)
			{
				if(!data.isArray())
				{
					if(current == QUOTE)
					{
						parseKeyedEntry(json, data);
					}
					
					if(current != CLOSE_BRACE)
						advance(json);
					else
						return data;
				}
				else
				{
					parseArrayItem(json, data);
					
					// After each item current is on a comma or the closing bracket. An empty array
					// "[]" gets here at once: the number branch collects nothing and its parse
					// failure is swallowed.
					if(current == CLOSE_BRACKET)
						return data;
					else
						advance(json);
				}
			}
			return data;
		}
		catch(IOException e)
		{
			e.printStackTrace();
			data = new JsonValue();
			// drop the rest of the text so enclosing levels do not resume mid-structure
			try
			{
				json.skip(Long.MAX_VALUE);
			}
			catch(IOException ignored)
			{
			}
		}
		return data;
	}
	
	private void advance(StringReader json)
	throws IOException
	{
		current = json.read();
		// Only the space character is skipped; tabs and line breaks become current.
		while(current == SPACE)
			current = json.read();
	}
	
	private void parseKeyedEntry(StringReader json, JsonValue data)
	throws IOException
	{
		// we are sitting on the quote at the beginning of the key
		
		String key = parseString(json);
		
		// The colon must directly follow the key's closing quote; spaces are allowed only after
		// it.
		json.read(); // advance over the colon
		
		advance(json); // we are now on the first character of the value field
		
		switch(current)
		{
			case QUOTE: // string value
				data.putString(key, parseString(json));
				advance(json);
				break;
				
			case OPEN_BRACE: // json object or array
			case OPEN_BRACKET: // json object or array
				data.putJson(key, parseObject(json));
				advance(json);
				break;
					
			case TRUE_START:
			case FALSE_START:
				// parse boolean if true or false
				if(current == TRUE_START) 
				{
					// advance over remaining three chars of "true"
					json.read(); // consume the r
					json.read(); // consume the u
					json.read(); // consume the e
					data.putBoolean(key, true);
				}
				else
				{
					// advance over remaining four chars of "false"
					json.read(); // consume the a
					json.read(); // consume the l
					json.read(); // consume the s
					json.read(); // consume the e
					data.putBoolean(key, false);
				}

				advance(json); // move to the character after the literal
				// falls through: the number branch stops at once on a comma or close brace
				
			default: // number value
				String number = "";
				boolean isDouble = false;
				
				while(current != EOF) // loop up until a comma is found
				{
					if(current == DOT)
						isDouble = true;
					if(current == COMMA||current == CLOSE_BRACE) // a number would never have a comma inside it
						break;
					number+=(char)current;
					current = json.read();
				}
				
				// A number that fails to parse, for example "1e5" read as a long, is dropped
				// without an entry. This also keeps the boolean fall-through from adding anything.
				try 
				{
					if(isDouble)
						data.putDouble(key, Double.parseDouble(number));
					else
						data.putLong(key, Long.parseLong(number.trim()));
				}
				catch(Exception e)
				{
					
				}
				break;
		}
	}
	
	// when formatting an item, we assume it was the same value type
	// as the first item
	private String formatItem(JsonValue data, int index)
	{
		// other than the value, drop the key
		// JsonValue is an array
		// we can assume all items in an array
		// are the same type as the first item
		
		String entry = "";
		
		switch(data.getArrayType())
		{
			case 0: // long
				entry = data.getLongAt(index)+"";
				break;
				
			case 1: // double
				entry = data.getDoubleAt(index)+"";
				break;
				
			case 2: // string
				entry = '"' + data.getStringAt(index) + '"';
				break;
				
			case 3: // boolean
				entry = data.getBooleanAt(index)+"";
				break;
				
			case 4: // json object or array
				entry = data.getJsonAt(index).toJson();
				break;
				
			default:
				entry = null;
				break;
		}
		
		return entry;
	}
	
	private String formatEntry(JsonValue data, int index)
	{
		String entry = "";
		
		switch(data.getType(index))
		{
			case 0: // long
				entry = data.getLongAt(index)+"";
				break;
				
			case 1: // double
				entry = data.getDoubleAt(index)+"";
				break;
				
			case 2: // string
				entry = '"' + data.getStringAt(index) + '"';
				break;
				
			case 3: // boolean
				entry = data.getBooleanAt(index)+"";
				break;
				
			case 4: // json object or array
				entry = data.getJsonAt(index).toJson();
				break;
				
			default:
				entry = null;
				break;
		}
		
		return entry;
	}
	
	private void parseArrayItem(StringReader json, JsonValue data)
	throws IOException
	{
		// we are sitting on the first character of the value string.
		// because it is an array, we don't need a key.
		
		switch(current)
		{
			case QUOTE:
				
				// A type mismatch throws IOException, which parseObject catches, so the whole
				// array comes back as an empty object.
				if(data.getArrayType() != -1 && data.getArrayType() != 2) // verify type
						throw new IOException("Unexpected Json format");
				data.putString(null, parseString(json));
				advance(json);
				break;
			case OPEN_BRACE:
			case OPEN_BRACKET:
				if(data.getArrayType() != -1 && data.getArrayType() != 4) // verify type
					throw new IOException("Unexpected Json format");
				JsonValue item = parseObject(json);
				
				data.putJson(null, item);
				advance(json);
				break;
			// Booleans have no pre-check; a mismatch surfaces from setArrayType as an
			// IllegalStateException, which parseObject does not catch.
			case TRUE_START:
			case FALSE_START:
				// parse boolean if true or false
				if(current == TRUE_START) 
				{
					// advance over remaining three chars of "true"
					json.read(); // consume the r
					json.read(); // consume the u
					json.read(); // consume the e
					data.putBoolean(null, true);
				}
				else
				{
					// advance over remaining four chars of "false"
					json.read(); // consume the a
					json.read(); // consume the l
					json.read(); // consume the s
					json.read(); // consume the e
					data.putBoolean(null, false);
				}

				advance(json); // move to the character after the literal
				break;
			default:
				
				// Both number types pass here; an array mixing them, such as [1, 2.5], is kept as
				// doubles by setArrayType.
				if(data.getArrayType() != -1 && data.getArrayType() != 0 &&
						data.getArrayType() != 1) // number value
					throw new IOException("Unexpected Json format");

				String number = "";
				boolean isDouble = false;
				
				while(current != EOF) // loop up until a comma or character is found
				{
					if(current == DOT)
						isDouble = true;
					if(current == COMMA||current == CLOSE_BRACKET) // a number would never have a comma inside it
						break;
					number+=(char)current;
					current = json.read();
				}
				
				try 
				{
					if(isDouble)
						data.putDouble(null, Double.parseDouble(number));
					else
						data.putLong(null, Long.parseLong(number.trim()));
				}
				catch(Exception e)
				{
					
				}
				break;
		}
	}
	
	/**
	 * Starts on the opening quote and ends with current on the closing quote. Escapes are kept as
	 * written, backslash included, so serialize writes them back unchanged.
	 */
	private String parseString(StringReader json)
	throws IOException
	{
		String str = "";
		
		while(current != EOF)
		{
			current = json.read(); // get next character
			
			if(current == BACKSLASH)
			{
				str+=(char)current; // add the backslash
				str+=(char)json.read(); // add the character the backslash refers to
			}
			else if(current == QUOTE)
			{
				break; // this is the last character in the string literal
			}
			else
			{
				str+=(char)current; // append character to string
			}
		}
		
		return str;
	}
	
	public JsonValue parseJson(String jstring)
	{
		StringReader sr = new StringReader(jstring);
		return parseObject(sr); // get first root object in json file
	}
	
	/**
	 * Empty objects and arrays serialize to an empty string, not {} or []. Array items are
	 * formatted by the array's single type, object entries by each entry's own type.
	 */
	public String serialize(JsonValue data)
	{
		String json = "";
		int index;
		int length;
		if(data.isArray())
		{
			length = data.size();
			
			if(length > 0)
			{
				json = "["+formatItem(data, 0);
				
				for(index = 1; index<length; index++)
				{
					json+=","+formatItem(data, index);
				}
				
				json+="]";
			}
		}
		else
		{
			length = data.size();
			if(length>0)
			{
				json = "{\""+data.getKey(0)+"\":"+formatEntry(data, 0);
				
				for(index = 1; index<length; index++)
				{
					json+=",\""+data.getKey(index)+"\":"+formatEntry(data, index);
				}
				
				json+="}";
			}
		}
		return json;
	}
}
