/*
 * Checks JsonCodec.parseJson together with JsonValue's typed getters, put calls, toJson and
 * remove. Parsed text is read back through getters that take fallback values, and values built
 * with put calls are written out and parsed again. Malformed input is expected to give an empty
 * object, and misuse is expected to throw. Each test makes its own codec and values, so tests
 * share no state.
 */
package com.TorroNia.json;

import static org.junit.Assert.*;

import org.junit.Test;

public class JsonCodecTest {

	@Test
	public void parsesALevelFileShape() {
		JsonValue level = new JsonCodec().parseJson(
				"{\"theme\": \"-red\", \"b2objects\": [{\"type\": 4, \"x\": 12.5, \"y\": -3}, {\"type\": 0}]}");
		assertEquals("-red", level.getString("theme", null));
		JsonValue objects = level.getJson("b2objects", null);
		assertEquals(2, objects.size());
		assertEquals(4, objects.getJsonAt(0).getInt("type", -1));
		// Delta 1e-6 allows for float rounding of 12.5.
		assertEquals(12.5f, objects.getJsonAt(0).getFloat("x", 0), 1e-6);
		// "-3" has no fraction but still reads through getFloat as -3.
		assertEquals(-3f, objects.getJsonAt(0).getFloat("y", 0), 1e-6);
		// The second object has no zIndex, so the fallback 7 comes back.
		assertEquals(7, objects.getJsonAt(1).getInt("zIndex", 7));
	}

	@Test
	public void readsWholeNumbersFollowedBySpaceOrLineBreak() {
		// A space before a comma and a line break before a brace must each end a whole number.
		JsonValue level = new JsonCodec().parseJson("{\"type\": 4 ,\n\"zIndex\": 2\n}");
		assertEquals(4, level.getInt("type", -1));
		assertEquals(2, level.getInt("zIndex", -1));
	}

	@Test
	public void anArrayMixingWholeAndFractionalNumbersKeepsEveryItem() {
		JsonValue points = new JsonCodec().parseJson("{\"p\": [1, 2.5 , 3]}").getJson("p", null);
		assertEquals(3, points.size());
		assertEquals(1, points.getDoubleAt(0), 0);
		assertEquals(2.5, points.getDoubleAt(1), 0);
		assertEquals(3, points.getDoubleAt(2), 0);
		// Every item is written back as a double, so 1 becomes 1.0.
		assertEquals("[1.0,2.5,3.0]", points.toJson());
	}

	@Test
	public void writtenTextReadsBackTheSameValues() {
		JsonValue props = new JsonValue();
		props.putInt("type", 12);
		props.putFloat("rot", 45.5f);
		props.putString("name", "canon");
		props.putBoolean("flipX", true);
		// The true argument makes an array, and items are put under a null key.
		JsonValue list = new JsonValue(true);
		list.putInt(null, 1);
		list.putInt(null, 2);
		props.putJson("items", list);
		String text = props.toJson();
		JsonValue back = new JsonCodec().parseJson(text);
		assertEquals(12, back.getInt("type", 0));
		assertEquals(45.5f, back.getFloat("rot", 0), 1e-6);
		assertEquals("canon", back.getString("name", null));
		assertTrue(back.getBoolean("flipX", false));
		assertEquals(2, back.getJson("items", null).size());
		// Reparsed text must serialize identically, so key order and number format survive a round
		// trip.
		assertEquals(text, back.toJson());
	}

	@Test
	public void reAddingAKeyReplacesItInPlace() {
		JsonValue props = new JsonValue();
		props.putInt("a", 1);
		props.putInt("b", 2);
		props.putInt("a", 3);
		// "a" keeps its first position but takes the new value 3.
		assertEquals("{\"a\":3,\"b\":2}", props.toJson());
		assertTrue(props.remove("a"));
		// remove returns true only while the key is present.
		assertFalse(props.remove("a"));
		assertFalse(props.has("a"));
	}

	@Test
	public void malformedOrEmptyTextGivesAnEmptyObject() {
		assertEquals(0, new JsonCodec().parseJson("not json").size());
		assertEquals(0, new JsonCodec().parseJson("").size());
		// An empty JsonValue writes "" rather than "{}".
		assertEquals("", new JsonValue().toJson());
	}

	@Test(expected = IllegalStateException.class)
	public void anArrayKeepsOneItemType() {
		JsonValue list = new JsonValue(true);
		list.putInt(null, 1);
		// Putting a string into an array of ints must throw.
		list.putString(null, "two");
	}

	@Test(expected = IndexOutOfBoundsException.class)
	public void aMissingRequiredKeyThrows() {
		// getRequiredFloat takes no fallback, so a missing key throws.
		new JsonCodec().parseJson("{\"x\": 1}").getRequiredFloat("width");
	}
}
