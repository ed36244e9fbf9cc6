/*
 * Keeps server answers as text for offline use in one SQLite database, shared through a single
 * instance per application context. Most answers go into user_data, one row per (user, type, item)
 * key, where item_id is "" for data that has no item. putData writes a whole row and replaces any
 * row with the same key, while updateData changes only the data column of a row that must already
 * exist, so callers use hasNoData to choose between them. The favourites, read_notifications and
 * responses tables hold device-side changes keyed by user and item, and their readers return them
 * as lists.
 */
package com.RenvoZo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.RenvoZo.utility.Favourites_Utils;
import com.RenvoZo.utility.ReadResponseUtility;

import java.util.ArrayList;

/**
 * The local cache of the server's answers, kept apart per user: each answer is a row of
 * user_data under its type ("Login", "MyCourse", "Notifications", ...) and, for data of one
 * item (a quiz, a survey, a flash card, an organization), the item's id. Favourites, read
 * notifications and submitted responses that still have to reach the server have tables of
 * their own.
 */
public class DataBase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "learning_cache.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_DATA = "user_data";
    private static final String TABLE_FAVOURITES = "favourites";
    private static final String TABLE_READ_NOTIFICATIONS = "read_notifications";
    private static final String TABLE_RESPONSES = "responses";

    /**
     * The full key of a user_data row; item_id "" selects the one row of a type that has no item.
     */
    private static final String WHERE_ITEM = "user_id=? AND data_type=? AND item_id=?";

    /**
     * Held statically so every caller shares one helper and its open connection.
     */
    private static DataBase dataBase;
    private final Context appContext;

    public static synchronized DataBase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Keyed to the application context rather than the caller's, so activities that pass
        // themselves all get the same instance; only a different application context builds a new
        // one.
        if (dataBase == null || dataBase.appContext != appContext) {
            dataBase = new DataBase(appContext);
        }
        return dataBase;
    }

    private DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        appContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The three-column primary key lets insertWithOnConflict replace a row in place. item_id
        // defaults to '' so rows without an item still have a non-null key part.
        db.execSQL("CREATE TABLE " + TABLE_DATA + " (user_id TEXT NOT NULL, data_type TEXT NOT NULL,"
                + " item_id TEXT NOT NULL DEFAULT '', data TEXT, password TEXT,"
                + " PRIMARY KEY (user_id, data_type, item_id))");
        // Each of these tables holds one row per key: one favourite per user and item, one read
        // mark per user and notification, and one response per user and material. Adding the same
        // key again replaces the earlier row.
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITES + " (user_id TEXT NOT NULL, item_id TEXT NOT NULL,"
                + " item_type TEXT, favourite_id TEXT, is_favourite TEXT, PRIMARY KEY (user_id, item_id))");
        db.execSQL("CREATE TABLE " + TABLE_READ_NOTIFICATIONS + " (user_id TEXT NOT NULL,"
                + " notification_id TEXT NOT NULL, notification_user_id TEXT,"
                + " PRIMARY KEY (user_id, notification_id))");
        db.execSQL("CREATE TABLE " + TABLE_RESPONSES + " (user_id TEXT NOT NULL, material_id TEXT NOT NULL,"
                + " assign_material_id TEXT, result TEXT, PRIMARY KEY (user_id, material_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- rows of user_data ----

    private void putData(String userId, String type, String itemId, String data) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("data_type", type);
        values.put("item_id", itemId);
        values.put("data", data);
        // CONFLICT_REPLACE deletes the old row and inserts a new one, so columns not set here,
        // such as password, come back null; addLoginData restores the password right after.
        getWritableDatabase().insertWithOnConflict(TABLE_DATA, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void updateData(String userId, String type, String itemId, String data) {
        ContentValues values = new ContentValues();
        values.put("data", data);
        // When the key was never added, this matches no row, writes nothing and reports no error
        // to the caller.
        getWritableDatabase().update(TABLE_DATA, values, WHERE_ITEM, new String[]{userId, type, itemId});
    }

    /**
     * The stored data, or "" when there is none.
     */
    private String getData(String userId, String type, String itemId) {
        return firstData(WHERE_ITEM, new String[]{userId, type, itemId});
    }

    /**
     * The data of the first user_data row that matches, or "".
     */
    private String firstData(String where, String[] args) {
        Cursor cursor = getReadableDatabase().query(TABLE_DATA, new String[]{"data"}, where, args, null, null, null);
        try {
            // Only the first row is read, and with the full key at most one row matches. A row
            // whose data is NULL is reported as "", just like a missing row.
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    /**
     * True when the user has NO row of this type yet: the callers add a row when it is true and
     * update the existing one when it is false.
     */
    public boolean hasNoData(String userId, String type) {
        // Counts rows of the type for any item_id. Example: a user with MyQuiz rows for materials
        // "7" and "9" gives a count of 2, so hasNoData(user, "MyQuiz") is false.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_DATA, "user_id=? AND data_type=?",
                new String[]{userId, type}) == 0;
    }

    /**
     * True when a material's data of this type ("MySurvey", "MyQuiz", "MyFlashCard") is stored
     * and not blank.
     */
    public boolean isOfflineDataAvailable(String userId, String materialId, String type) {
        // A row whose data is "" counts as unavailable, the same as no row.
        return !getData(userId, type, materialId).isEmpty();
    }

    public void addDataToDb(String userId, String itemId, String data, String type) {
        putData(userId, type, itemId, data);
    }

    // ---- sign-in, keyed by the sign-in name ----

    public void addLoginData(String id, String password, String response) {
        putData(id, "Login", "", response);
        // Must run after putData, because the replace in putData clears the password column.
        UpdatePassword(id, password);
    }

    public void updateLoginData(String id, String password, String response) {
        updateData(id, "Login", "", response);
        UpdatePassword(id, password);
    }

    /**
     * Changes only an existing "Login" row; if there is no such row, nothing is written.
     */
    public void UpdatePassword(String id, String password) {
        ContentValues values = new ContentValues();
        values.put("password", password);
        getWritableDatabase().update(TABLE_DATA, values, WHERE_ITEM, new String[]{id, "Login", ""});
    }

    public String getLoginData(String id) {
        return getData(id, "Login", "");
    }

    /**
     * The stored sign-in answer when the password matches the stored one, else "".
     */
    public String getLoginData(String id, String password) {
        // Adding the password to the key means a stored row with a different or NULL password
        // yields "", the same as no row.
        return firstData(WHERE_ITEM + " AND password=?", new String[]{id, "Login", "", password});
    }

    // ---- answers kept per user ----

    public void addCourseData(String userId, String data) {
        putData(userId, "MyCourse", "", data);
    }

    public void updateCourseData(String userId, String data) {
        updateData(userId, "MyCourse", "", data);
    }

    public String getCourseData(String userId) {
        return getData(userId, "MyCourse", "");
    }

    public void addOrganizationData(String userId, String organizationId, String data) {
        putData(userId, "Organisation_setting", organizationId, data);
    }

    /**
     * The user's one organization row takes the given organization and data.
     */
    public void updateOrganizationData(String userId, String organizationId, String data) {
        // Unlike updateData, this rewrites item_id too, moving the row to the new organization id.
        ContentValues values = new ContentValues();
        values.put("item_id", organizationId);
        values.put("data", data);
        // The match ignores item_id, so the user's Organisation_setting row is rewritten whatever
        // organization it held before.
        getWritableDatabase().update(TABLE_DATA, values, "user_id=? AND data_type=?",
                new String[]{userId, "Organisation_setting"});
    }

    public String getOrganizationData(String userId, String organizationId) {
        return getData(userId, "Organisation_setting", organizationId);
    }

    public void addReadResponseData(String userId, String data) {
        putData(userId, "MyReadResponse", "", data);
    }

    public void updateReadResponseData(String userId, String data) {
        updateData(userId, "MyReadResponse", "", data);
    }

    public String getReadResponseData(String userId) {
        return getData(userId, "MyReadResponse", "");
    }

    public void addNotificationData(String userId, String data) {
        putData(userId, "Notifications", "", data);
    }

    public void updateNotificationData(String userId, String data) {
        updateData(userId, "Notifications", "", data);
    }

    public void addFavouritesData(String userId, String data) {
        putData(userId, "MyFavourites", "", data);
    }

    public String getallgroupsData(String userId) {
        return getData(userId, "AllGroups", "");
    }

    public String getHospitalsData(String userId) {
        return getData(userId, "Hospitals", "");
    }

    public void updateHospitalsData(String userId, String data) {
        updateData(userId, "Hospitals", "", data);
    }

    // ---- data of one material ----

    public void addQuizData(String userId, String materialId, String data) {
        putData(userId, "MyQuiz", materialId, data);
    }

    public void updateQuizData(String userId, String materialId, String data) {
        updateData(userId, "MyQuiz", materialId, data);
    }

    public String getQuizData(String userId, String materialId) {
        return getData(userId, "MyQuiz", materialId);
    }

    public String getSurveyData(String userId, String materialId) {
        return getData(userId, "MySurvey", materialId);
    }

    public void deleteSurveyData(String userId, String materialId) {
        // Removing the survey row makes isOfflineDataAvailable false for that material.
        getWritableDatabase().delete(TABLE_DATA, WHERE_ITEM, new String[]{userId, "MySurvey", materialId});
    }

    public void updateFlashcardData(String userId, String materialId, String data) {
        updateData(userId, "MyFlashCard", materialId, data);
    }

    public String getFlashCardData(String userId, String materialId) {
        return getData(userId, "MyFlashCard", materialId);
    }

    // ---- favourites changed on the device and not yet sent ----

    public void addFData(String userId, String itemId, String itemType, String favouriteId, String isFavourite) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("item_id", itemId);
        values.put("item_type", itemType);
        values.put("favourite_id", favouriteId);
        values.put("is_favourite", isFavourite);
        // A new flag for the same user and item replaces the earlier one, so at most one pending
        // change per item is kept.
        getWritableDatabase().insertWithOnConflict(TABLE_FAVOURITES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<Favourites_Utils> getFavData(String userId) {
        ArrayList<Favourites_Utils> list = new ArrayList<>();
        // is_favourite is stored but not read back here; each list entry carries only the item,
        // its type and the favourite id.
        Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITES, new String[]{"item_id", "item_type", "favourite_id"},
                "user_id=?", new String[]{userId}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                Favourites_Utils favourite = new Favourites_Utils();
                favourite.setItem_id(cursor.getString(0));
                favourite.setItem_type(cursor.getString(1));
                favourite.setFavourite_id(cursor.getString(2));
                list.add(favourite);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void RemoveFav(String userId, String itemId) {
        getWritableDatabase().delete(TABLE_FAVOURITES, "user_id=? AND item_id=?", new String[]{userId, itemId});
    }

    // ---- notifications read on the device and not yet sent ----

    /**
     * Each entry is "notificationId,notificationUserId".
     */
    public ArrayList<String> getReadNotificationData(String userId) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_READ_NOTIFICATIONS, new String[]{"notification_id", "notification_user_id"},
                "user_id=?", new String[]{userId}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Example: notification "12" of notification user "5" comes back as "12,5"; a NULL
                // notification_user_id gives "12,null".
                list.add(cursor.getString(0) + "," + cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void addReadNotificationData(String userId, String notificationId, String notificationUserId) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("notification_id", notificationId);
        values.put("notification_user_id", notificationUserId);
        getWritableDatabase().insertWithOnConflict(TABLE_READ_NOTIFICATIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteReadNotificationData(String userId, String notificationId) {
        getWritableDatabase().delete(TABLE_READ_NOTIFICATIONS, "user_id=? AND notification_id=?", new String[]{userId, notificationId});
    }

    // ---- responses submitted on the device ----

    public void addResponseData(String userId, String materialId, String assignMaterialId, String result) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("material_id", materialId);
        values.put("assign_material_id", assignMaterialId);
        values.put("result", result);
        // A second response for the same user and material replaces the first, so only the latest
        // result is kept.
        getWritableDatabase().insertWithOnConflict(TABLE_RESPONSES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Every submitted response stored on the device; each carries its user's id.
     */
    public ArrayList<ReadResponseUtility> getResponseData() {
        ArrayList<ReadResponseUtility> list = new ArrayList<>();
        // No user filter is applied: responses of every user who signed in on this device are
        // returned.
        Cursor cursor = getReadableDatabase().query(TABLE_RESPONSES, new String[]{"user_id", "material_id", "assign_material_id", "result"},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                ReadResponseUtility response = new ReadResponseUtility();
                response.setUser_id(cursor.getString(0));
                response.setMaterial_id(cursor.getString(1));
                response.setAssign_material_id(cursor.getString(2));
                response.setResult(cursor.getString(3));
                list.add(response);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
