/*
 * Persists plain strings and whole Java collections in the private SharedPreferences file
 * "recentFace". A collection is written with ObjectOutputStream, Base64-encoded and stored as an
 * ordinary string value. getCollection reverses those steps. Each getInstance call builds a fresh
 * store with its own editor.
 */
package com.braratra.creater.smartoffice.tenant.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

public class RecentFaceStore {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private RecentFaceStore(Context context) {
		prefs = context.getSharedPreferences("recentFace", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
	
	public static RecentFaceStore getInstance(Context context) {
		return new RecentFaceStore(context);
	}
	
	public String getString(String key) {
		return prefs.getString(key, "");
	}
	
	public RecentFaceStore putString(String key, String val) {
		// apply() commits in the background and returns at once; returning this lets puts be
		// chained.
		editor.putString(key, val).apply();
		return this;
	}

	public RecentFaceStore putCollection(String key, Collection collection) throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
		objectOutputStream.writeObject(collection);
		// The DEFAULT flag may insert line breaks into the text; decoding in getCollection uses
		// the same flag, so they are accepted.
		String value = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
		objectOutputStream.close();

		return putString(key, value);
	}
	
	public Collection getCollection(String key) throws IOException, ClassNotFoundException {
		String collStr = getString(key);
		// A missing key reads back as "", so both a missing and a whitespace-only value yield null
		// rather than an exception.
		if(TextUtils.isEmpty(collStr) || TextUtils.isEmpty(collStr.trim())) {
			return null;
		}

		byte[] stringToByted = Base64.decode(collStr.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(stringToByted);
		ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
		// readObject throws ClassNotFoundException if an element class stored earlier cannot be
		// loaded.
		Collection collection = (Collection) objectInputStream.readObject();
		objectInputStream.close();

		return collection;
	}
	
}
