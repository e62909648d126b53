package com.ixlalor;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.db.DBUtil;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Puts a bank of the stand-in server on the device as a finished download does (its book row
 * through BookOperator, its database as <id>.db in the bank directory) and switches to it as
 * My Banks does, for tests of jobs that run on a downloaded bank.
 */
public final class Banks {

	private Banks() {
	}

	/** The bank's catalogue entry (examserver/catalogue.json). */
	public static JsonObject entry(String id) throws Exception {
		// The catalogue is read from test resources on every call.
		try (InputStream in = Banks.class.getResourceAsStream("/examserver/catalogue.json")) {
			JsonArray list = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
					.getAsJsonArray();
			for (JsonElement e : list) {
				if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
					return e.getAsJsonObject();
				}
			}
		}
		// An unknown id throws instead of returning null.
		throw new IllegalArgumentException("no bank " + id);
	}

	public static void download(Context context, String id) throws Exception {
		JsonObject b = entry(id);
		DBBookEntity book = new DBBookEntity();
		book.setBookId(id);
		book.setBookName(b.get("name").getAsString());
		book.setExamTime(b.get("examTime").getAsString());
		book.setTotalScore(b.get("totalScore").getAsInt());
		book.setVersion(b.get("version").getAsInt());
		book.setCountTF(b.get("countTF").getAsInt());
		book.setCountSC(b.get("countSC").getAsInt());
		book.setCountMC(b.get("countMC").getAsInt());
		book.setCountAnlz(b.get("countAnlz").getAsInt());
		BookOperator books = new BookOperator();
		// The row is inserted or updated by id, so the same bank can be downloaded twice.
		if (books.queryById(id) == null) {
			books.addOneRecord(book);
		} else {
			books.update(book);
		}
		// For example, id 102 gives .../files/bank/102.db.
		String path = FileUtils.getAppDataPath() + id + ".db";
		// getAppDataPath does not create the directory.
		new File(path).getParentFile().mkdirs();
		try (InputStream in = Banks.class.getResourceAsStream("/examserver/banks/" + id + ".db")) {
			// REPLACE_EXISTING lets a later call overwrite an earlier copy.
			Files.copy(in, new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		DBUtil db = new DBUtil(context);
		// The database is opened on the copied file before queryAll reads the questions.
		db.setDbPath(path);
		// The id, path and pass line together make this the current bank.
		BankHelp.setCurrentBankId(context, id);
		BankHelp.setCurrentBank(context, path);
		BankHelp.setCurrentBankPassLine(context, b.get("passLine").getAsInt());
		((BaseApplication) context.getApplicationContext()).getMainData().setDataList(db.queryAll());
	}
}
