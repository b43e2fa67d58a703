/*
 * Holds the store catalogue. fetch downloads the JSON, registers a download task for each
 * product's music file and saves the JSON as catalog.json in private storage; load reads that file
 * back later. Both paths share read and parse, so the saved file and the server reply have the
 * same shape: an object with a products array. load also records the device's first Google account
 * name.
 */
package library;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.DownLoadDatabase;
import lanbetra.brainwavestus.R;

/**
 * The store catalogue as last fetched from the server (GET base_url + "old/catalog"), kept in the
 * file "catalog.json", and the account e-mail.
 */
public class LibraryCatalog {
	public static class Product {
		public String name;
		public String title;
		public String parent;
		public double price;
		public int level;
		public List<String> tags = new ArrayList<String>();
	}

	public List<Product> products = new ArrayList<Product>();
	/**
	 * Empty until load runs; it stays empty when the device has no Google account.
	 */
	String email = "";

	public LibraryCatalog() {
	}

	public LibraryCatalog(Context context) {
		load(context);
	}

	public void load(Context context) {
		try {
			// A missing or malformed file leaves products as it was, empty for a new catalogue.
			// The error is swallowed, and the account lookup still runs.
			products = parse(read(new FileInputStream(context.getFileStreamPath("catalog.json"))));
		} catch (Exception e) {
		}
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		// getAccountsByType returns an empty array when there is no such account, hence the length
		// check before taking the first entry.
		email = accounts.length > 0 ? accounts[0].name : "";
	}

	public CharSequence getEmail() {
		return email;
	}

	/** Fetches the catalogue, keeps it for load() and adds a task row for each product's music. */
	public static void fetch(Context context) throws IOException, JSONException {
		URLConnection connection = new URL(context.getString(R.string.base_url) + "old/catalog").openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(10000);
		String json = read(connection.getInputStream());
		DownLoadDatabase db = DownLoadDatabase.getInstance(context);
		// parse throws before any row is added if the reply is bad JSON. The rows are added before
		// the file is written, so a failed write still leaves them.
		for (Product product : parse(json))
			db.add(product.name + ".music", product.parent, product.level);
		// MODE_PRIVATE replaces any earlier catalog.json, which load picks up on its next call.
		FileOutputStream out = context.openFileOutput("catalog.json", Context.MODE_PRIVATE);
		out.write(json.getBytes("UTF-8"));
		out.close();
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Loops until read returns -1 at end of stream. The bytes are collected first and decoded
		// as UTF-8 once, so a character split across two buffers still decodes.
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		return out.toString("UTF-8");
	}

	static List<Product> parse(String json) throws JSONException {
		List<Product> list = new ArrayList<Product>();
		JSONArray array = new JSONObject(json).getJSONArray("products");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Product product = new Product();
			// getString throws JSONException when name, title or parent is missing, failing the
			// whole parse. price and level default to 0, and a missing tags array leaves tags
			// empty.
			product.name = item.getString("name");
			product.title = item.getString("title");
			product.parent = item.getString("parent");
			product.price = item.optDouble("price", 0);
			product.level = item.optInt("level", 0);
			JSONArray tags = item.optJSONArray("tags");
			for (int j = 0; tags != null && j < tags.length(); j++)
				product.tags.add(tags.getString(j));
			list.add(product);
		}
		return list;
	}
}
