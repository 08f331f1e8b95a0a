/*
 * Maps ComicBean objects to rows of the COMIC_BEAN SQLite table for greenDAO's AbstractDao, which
 * calls these methods when it inserts, updates, loads and refreshes entities. The Properties
 * ordinals, the column order in createTable, the bind indexes and the cursor positions all
 * describe the same 51 columns in one order: a field with ordinal n is bound at index n + 1 and
 * read at cursor position offset + n. Two list fields pass through converter objects that turn
 * each list into one TEXT value and back again. Inserting an entity whose id is null lets SQLite
 * choose the key, which is then written back into the entity.
 */
package com.android.zhr.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.zhhr.db.utils.ComicBeanConverter;
import com.android.zhhr.db.utils.StringConverter;
import com.android.zhhr.http.api.ComicBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMIC_BEAN".
*/
public class ComicBeanDao extends AbstractDao<ComicBean, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable, which
     * repeat it as a literal rather than using this constant.
     */
    public static final String TABLENAME = "COMIC_BEAN";

    /**
     * Properties of entity ComicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, the only property whose fourth argument is true, and it
         * maps to the "_id" column; its Long type lets the field stay null until the first insert
         * assigns a key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Wrapper types such as Long map to nullable columns and are bound only when non-null,
         * while primitive types below map to NOT NULL columns and are always bound.
         */
        public final static Property RadioId = new Property(1, Long.class, "radioId", false, "RADIO_ID");
        /**
         * Each ordinal is the column's position in the table: Title has ordinal 2, so it is the
         * third column in createTable, bound at statement index 3 and read from cursor position
         * offset + 2.
         */
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Boolean properties are kept in INTEGER NOT NULL columns as 1 or 0.
         */
        public final static Property Hot = new Property(3, boolean.class, "hot", false, "HOT");
        public final static Property Alias = new Property(4, String.class, "alias", false, "ALIAS");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Cover = new Property(7, String.class, "cover", false, "COVER");
        public final static Property HorizontalCover = new Property(8, String.class, "horizontalCover", false, "HORIZONTAL_COVER");
        public final static Property VerticalCover = new Property(9, String.class, "verticalCover", false, "VERTICAL_COVER");
        public final static Property Author = new Property(10, String.class, "author", false, "AUTHOR");
        public final static Property UserPhone = new Property(11, String.class, "userPhone", false, "USER_PHONE");
        public final static Property Source = new Property(12, String.class, "source", false, "SOURCE");
        /**
         * Declared as String.class because the TAGS column holds the text made by tagsConverter,
         * not the List the entity exposes, so query conditions on this property compare against
         * that text.
         */
        public final static Property Tags = new Property(13, String.class, "tags", false, "TAGS");
        public final static Property UpdateTime = new Property(14, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property LastChapterTime = new Property(15, String.class, "lastChapterTime", false, "LAST_CHAPTER_TIME");
        public final static Property LastChapterId = new Property(16, String.class, "lastChapterId", false, "LAST_CHAPTER_ID");
        public final static Property ChapterCount = new Property(17, int.class, "chapterCount", false, "CHAPTER_COUNT");
        public final static Property UpdateTitle = new Property(18, String.class, "updateTitle", false, "UPDATE_TITLE");
        public final static Property LastChapterTitle = new Property(19, String.class, "lastChapterTitle", false, "LAST_CHAPTER_TITLE");
        public final static Property ReadIndex = new Property(20, int.class, "readIndex", false, "READ_INDEX");
        public final static Property Popularity = new Property(21, int.class, "popularity", false, "POPULARITY");
        public final static Property TotalHits = new Property(22, int.class, "totalHits", false, "TOTAL_HITS");
        public final static Property CollectNum = new Property(23, int.class, "collectNum", false, "COLLECT_NUM");
        public final static Property CommentNum = new Property(24, int.class, "commentNum", false, "COMMENT_NUM");
        public final static Property State = new Property(25, int.class, "state", false, "STATE");
        public final static Property PlayNum = new Property(26, int.class, "playNum", false, "PLAY_NUM");
        public final static Property OpusType = new Property(27, int.class, "opusType", false, "OPUS_TYPE");
        public final static Property TotalTime = new Property(28, int.class, "totalTime", false, "TOTAL_TIME");
        public final static Property RecommendId = new Property(29, int.class, "recommendId", false, "RECOMMEND_ID");
        public final static Property MobanId = new Property(30, int.class, "mobanId", false, "MOBAN_ID");
        public final static Property UpdateTimes = new Property(31, String.class, "updateTimes", false, "UPDATE_TIMES");
        public final static Property Collect = new Property(32, boolean.class, "collect", false, "COLLECT");
        public final static Property IsFavorite = new Property(33, boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property ZId = new Property(34, String.class, "zId", false, "Z_ID");
        public final static Property ZTitle = new Property(35, String.class, "zTitle", false, "Z_TITLE");
        public final static Property ZIndex = new Property(36, int.class, "zIndex", false, "Z_INDEX");
        public final static Property CurrentChapter = new Property(37, int.class, "currentChapter", false, "CURRENT_CHAPTER");
        /**
         * A primitive long, so the column is NOT NULL and the value is read back with getLong
         * rather than getInt, keeping values beyond the int range intact.
         */
        public final static Property PId = new Property(38, long.class, "pId", false, "P_ID");
        public final static Property TopOffset = new Property(39, int.class, "topOffset", false, "TOP_OFFSET");
        /**
         * The only property of type Integer; unlike the int properties its column is nullable and
         * a stored NULL comes back as null rather than 0.
         */
        public final static Property ResType = new Property(40, Integer.class, "resType", false, "RES_TYPE");
        /**
         * Like Tags, the entity holds a list here and the column holds converter text.
         */
        public final static Property ComicList = new Property(41, String.class, "comicList", false, "COMIC_LIST");
        public final static Property StateInte = new Property(42, int.class, "stateInte", false, "STATE_INTE");
        public final static Property Current_page = new Property(43, int.class, "current_page", false, "CURRENT_PAGE");
        public final static Property Current_page_all = new Property(44, int.class, "current_page_all", false, "CURRENT_PAGE_ALL");
        public final static Property Download_num = new Property(45, int.class, "download_num", false, "DOWNLOAD_NUM");
        public final static Property Download_num_finish = new Property(46, int.class, "download_num_finish", false, "DOWNLOAD_NUM_FINISH");
        /**
         * A primitive long like PId, always bound and read with getLong.
         */
        public final static Property DownloadTime = new Property(47, long.class, "downloadTime", false, "DOWNLOAD_TIME");
        public final static Property Price = new Property(48, String.class, "price", false, "PRICE");
        public final static Property IsLock = new Property(49, boolean.class, "isLock", false, "IS_LOCK");
        /**
         * The highest ordinal, 50; a new property would take ordinal 51, a new last column in
         * createTable, bind index 52 in both bindValues methods and position offset + 51 in both
         * readEntity methods.
         */
        public final static Property HasUpdate = new Property(50, boolean.class, "hasUpdate", false, "HAS_UPDATE");
    }

    /**
     * Turns the tags list into one TEXT value for the TAGS column in both bindValues methods and
     * back into a list in both readEntity methods; each call site checks for null first, so the
     * converter only sees non-null values.
     */
    private final StringConverter tagsConverter = new StringConverter();
    /**
     * Stores a whole list of ComicBean objects as text in the COMIC_LIST column of the parent row,
     * not as separate rows of this table, so nested entities get no ids or rows of their own from
     * this DAO.
     */
    private final ComicBeanConverter comicListConverter = new ComicBeanConverter();

    /**
     * DaoConfig carries the table name, properties and prepared statements that AbstractDao uses;
     * this form has no DaoSession.
     */
    public ComicBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above but also hands the owning DaoSession to the base class.
     */
    public ComicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "COMIC_BEAN"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must equal the Properties ordinals; "_id" INTEGER PRIMARY KEY is
        // SQLite's rowid alias, so inserting NULL there gets a new key. Columns of primitive
        // fields are NOT NULL, which the binding code satisfies by always binding them, while
        // object-typed fields get nullable columns because their binding is skipped when the value
        // is null.
        db.execSQL("CREATE TABLE " + constraint + "\"COMIC_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RADIO_ID\" INTEGER," + // 1: radioId
                "\"TITLE\" TEXT," + // 2: title
                "\"HOT\" INTEGER NOT NULL ," + // 3: hot
                "\"ALIAS\" TEXT," + // 4: alias
                "\"CONTENT\" TEXT," + // 5: content
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"COVER\" TEXT," + // 7: cover
                "\"HORIZONTAL_COVER\" TEXT," + // 8: horizontalCover
                "\"VERTICAL_COVER\" TEXT," + // 9: verticalCover
                "\"AUTHOR\" TEXT," + // 10: author
                "\"USER_PHONE\" TEXT," + // 11: userPhone
                "\"SOURCE\" TEXT," + // 12: source
                "\"TAGS\" TEXT," + // 13: tags
                "\"UPDATE_TIME\" TEXT," + // 14: updateTime
                "\"LAST_CHAPTER_TIME\" TEXT," + // 15: lastChapterTime
                "\"LAST_CHAPTER_ID\" TEXT," + // 16: lastChapterId
                "\"CHAPTER_COUNT\" INTEGER NOT NULL ," + // 17: chapterCount
                "\"UPDATE_TITLE\" TEXT," + // 18: updateTitle
                "\"LAST_CHAPTER_TITLE\" TEXT," + // 19: lastChapterTitle
                "\"READ_INDEX\" INTEGER NOT NULL ," + // 20: readIndex
                "\"POPULARITY\" INTEGER NOT NULL ," + // 21: popularity
                "\"TOTAL_HITS\" INTEGER NOT NULL ," + // 22: totalHits
                "\"COLLECT_NUM\" INTEGER NOT NULL ," + // 23: collectNum
                "\"COMMENT_NUM\" INTEGER NOT NULL ," + // 24: commentNum
                "\"STATE\" INTEGER NOT NULL ," + // 25: state
                "\"PLAY_NUM\" INTEGER NOT NULL ," + // 26: playNum
                "\"OPUS_TYPE\" INTEGER NOT NULL ," + // 27: opusType
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 28: totalTime
                "\"RECOMMEND_ID\" INTEGER NOT NULL ," + // 29: recommendId
                "\"MOBAN_ID\" INTEGER NOT NULL ," + // 30: mobanId
                "\"UPDATE_TIMES\" TEXT," + // 31: updateTimes
                "\"COLLECT\" INTEGER NOT NULL ," + // 32: collect
                "\"IS_FAVORITE\" INTEGER NOT NULL ," + // 33: isFavorite
                "\"Z_ID\" TEXT," + // 34: zId
                "\"Z_TITLE\" TEXT," + // 35: zTitle
                "\"Z_INDEX\" INTEGER NOT NULL ," + // 36: zIndex
                "\"CURRENT_CHAPTER\" INTEGER NOT NULL ," + // 37: currentChapter
                "\"P_ID\" INTEGER NOT NULL ," + // 38: pId
                "\"TOP_OFFSET\" INTEGER NOT NULL ," + // 39: topOffset
                "\"RES_TYPE\" INTEGER," + // 40: resType
                "\"COMIC_LIST\" TEXT," + // 41: comicList
                "\"STATE_INTE\" INTEGER NOT NULL ," + // 42: stateInte
                "\"CURRENT_PAGE\" INTEGER NOT NULL ," + // 43: current_page
                "\"CURRENT_PAGE_ALL\" INTEGER NOT NULL ," + // 44: current_page_all
                "\"DOWNLOAD_NUM\" INTEGER NOT NULL ," + // 45: download_num
                "\"DOWNLOAD_NUM_FINISH\" INTEGER NOT NULL ," + // 46: download_num_finish
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," + // 47: downloadTime
                "\"PRICE\" TEXT," + // 48: price
                "\"IS_LOCK\" INTEGER NOT NULL ," + // 49: isLock
                "\"HAS_UPDATE\" INTEGER NOT NULL );"); // 50: hasUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing makes execSQL throw; true adds "IF
        // EXISTS " so the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMIC_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement through greenDAO's Database
     * wrapper, putting the field with ordinal n at parameter n + 1. The SQLiteStatement overload
     * below performs the same binding field for field, so any change to one has to be made to the
     * other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ComicBean entity) {
        // Statements are reused across entities; clearing first resets every parameter to NULL, so
        // a null field skipped below is stored as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which makes SQLite pick a fresh rowid on insert; a
        // non-null id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long radioId = entity.getRadioId();
        if (radioId != null) {
            stmt.bindLong(2, radioId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // true is stored as 1L and false as 0L; readEntity turns any non-zero value back into
        // true.
        stmt.bindLong(4, entity.getHot() ? 1L: 0L);
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(5, alias);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
 
        String horizontalCover = entity.getHorizontalCover();
        if (horizontalCover != null) {
            stmt.bindString(9, horizontalCover);
        }
 
        String verticalCover = entity.getVerticalCover();
        if (verticalCover != null) {
            stmt.bindString(10, verticalCover);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(11, author);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(12, userPhone);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(13, source);
        }
 
        // Only a null list is stored as NULL; an empty list still goes through the converter and
        // is stored as whatever text it produces.
        List<String> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(14, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(15, updateTime);
        }
 
        String lastChapterTime = entity.getLastChapterTime();
        if (lastChapterTime != null) {
            stmt.bindString(16, lastChapterTime);
        }
 
        String lastChapterId = entity.getLastChapterId();
        if (lastChapterId != null) {
            stmt.bindString(17, lastChapterId);
        }
        // Primitive int fields need no null check and are always bound, satisfying the NOT NULL
        // columns; a field never set holds Java's default 0.
        stmt.bindLong(18, entity.getChapterCount());
 
        String updateTitle = entity.getUpdateTitle();
        if (updateTitle != null) {
            stmt.bindString(19, updateTitle);
        }
 
        String lastChapterTitle = entity.getLastChapterTitle();
        if (lastChapterTitle != null) {
            stmt.bindString(20, lastChapterTitle);
        }
        stmt.bindLong(21, entity.getReadIndex());
        stmt.bindLong(22, entity.getPopularity());
        stmt.bindLong(23, entity.getTotalHits());
        stmt.bindLong(24, entity.getCollectNum());
        stmt.bindLong(25, entity.getCommentNum());
        stmt.bindLong(26, entity.getState());
        stmt.bindLong(27, entity.getPlayNum());
        stmt.bindLong(28, entity.getOpusType());
        stmt.bindLong(29, entity.getTotalTime());
        stmt.bindLong(30, entity.getRecommendId());
        stmt.bindLong(31, entity.getMobanId());
 
        String updateTimes = entity.getUpdateTimes();
        if (updateTimes != null) {
            stmt.bindString(32, updateTimes);
        }
        stmt.bindLong(33, entity.getCollect() ? 1L: 0L);
        stmt.bindLong(34, entity.getIsFavorite() ? 1L: 0L);
 
        String zId = entity.getZId();
        if (zId != null) {
            stmt.bindString(35, zId);
        }
 
        String zTitle = entity.getZTitle();
        if (zTitle != null) {
            stmt.bindString(36, zTitle);
        }
        stmt.bindLong(37, entity.getZIndex());
        stmt.bindLong(38, entity.getCurrentChapter());
        // The long value is bound whole, matching the getLong read at offset + 38.
        stmt.bindLong(39, entity.getPId());
        stmt.bindLong(40, entity.getTopOffset());
 
        // Unboxed only when non-null, so a null resType is stored as NULL rather than failing on
        // unboxing.
        Integer resType = entity.getResType();
        if (resType != null) {
            stmt.bindLong(41, resType);
        }
 
        // The nested list is flattened to one TEXT value; its elements are not inserted as rows of
        // their own.
        List<ComicBean> comicList = entity.getComicList();
        if (comicList != null) {
            stmt.bindString(42, comicListConverter.convertToDatabaseValue(comicList));
        }
        stmt.bindLong(43, entity.getStateInte());
        stmt.bindLong(44, entity.getCurrent_page());
        stmt.bindLong(45, entity.getCurrent_page_all());
        stmt.bindLong(46, entity.getDownload_num());
        stmt.bindLong(47, entity.getDownload_num_finish());
        // Bound as a full long, matching the getLong read in readEntity.
        stmt.bindLong(48, entity.getDownloadTime());
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(49, price);
        }
        stmt.bindLong(50, entity.getIsLock() ? 1L: 0L);
        // The last parameter is index 51, one more than HasUpdate's ordinal 50, and the count of
        // parameters equals the 51 columns.
        stmt.bindLong(51, entity.getHasUpdate() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, used when the statement is a plain Android
     * SQLiteStatement; indexes, null checks and converters here have to stay identical to the one
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ComicBean entity) {
        // Without this reset, fields skipped for being null would keep values bound for an earlier
        // entity.
        stmt.clearBindings();
 
        // Leaving parameter 1 NULL for a new entity lets SQLite assign the key, which
        // updateKeyAfterInsert then stores.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long radioId = entity.getRadioId();
        if (radioId != null) {
            stmt.bindLong(2, radioId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getHot() ? 1L: 0L);
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(5, alias);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
 
        String horizontalCover = entity.getHorizontalCover();
        if (horizontalCover != null) {
            stmt.bindString(9, horizontalCover);
        }
 
        String verticalCover = entity.getVerticalCover();
        if (verticalCover != null) {
            stmt.bindString(10, verticalCover);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(11, author);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(12, userPhone);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(13, source);
        }
 
        // Uses the same converter instance as the other overload, so both paths write tags in the
        // same text form.
        List<String> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(14, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(15, updateTime);
        }
 
        String lastChapterTime = entity.getLastChapterTime();
        if (lastChapterTime != null) {
            stmt.bindString(16, lastChapterTime);
        }
 
        String lastChapterId = entity.getLastChapterId();
        if (lastChapterId != null) {
            stmt.bindString(17, lastChapterId);
        }
        stmt.bindLong(18, entity.getChapterCount());
 
        String updateTitle = entity.getUpdateTitle();
        if (updateTitle != null) {
            stmt.bindString(19, updateTitle);
        }
 
        String lastChapterTitle = entity.getLastChapterTitle();
        if (lastChapterTitle != null) {
            stmt.bindString(20, lastChapterTitle);
        }
        stmt.bindLong(21, entity.getReadIndex());
        stmt.bindLong(22, entity.getPopularity());
        stmt.bindLong(23, entity.getTotalHits());
        stmt.bindLong(24, entity.getCollectNum());
        stmt.bindLong(25, entity.getCommentNum());
        stmt.bindLong(26, entity.getState());
        stmt.bindLong(27, entity.getPlayNum());
        stmt.bindLong(28, entity.getOpusType());
        stmt.bindLong(29, entity.getTotalTime());
        stmt.bindLong(30, entity.getRecommendId());
        stmt.bindLong(31, entity.getMobanId());
 
        String updateTimes = entity.getUpdateTimes();
        if (updateTimes != null) {
            stmt.bindString(32, updateTimes);
        }
        stmt.bindLong(33, entity.getCollect() ? 1L: 0L);
        stmt.bindLong(34, entity.getIsFavorite() ? 1L: 0L);
 
        String zId = entity.getZId();
        if (zId != null) {
            stmt.bindString(35, zId);
        }
 
        String zTitle = entity.getZTitle();
        if (zTitle != null) {
            stmt.bindString(36, zTitle);
        }
        stmt.bindLong(37, entity.getZIndex());
        stmt.bindLong(38, entity.getCurrentChapter());
        stmt.bindLong(39, entity.getPId());
        stmt.bindLong(40, entity.getTopOffset());
 
        // A null Integer leaves RES_TYPE as NULL, which readEntity reads back as null, not as 0.
        Integer resType = entity.getResType();
        if (resType != null) {
            stmt.bindLong(41, resType);
        }
 
        // As with tags, only a null list is stored as NULL.
        List<ComicBean> comicList = entity.getComicList();
        if (comicList != null) {
            stmt.bindString(42, comicListConverter.convertToDatabaseValue(comicList));
        }
        stmt.bindLong(43, entity.getStateInte());
        stmt.bindLong(44, entity.getCurrent_page());
        stmt.bindLong(45, entity.getCurrent_page_all());
        stmt.bindLong(46, entity.getDownload_num());
        stmt.bindLong(47, entity.getDownload_num_finish());
        stmt.bindLong(48, entity.getDownloadTime());
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(49, price);
        }
        stmt.bindLong(50, entity.getIsLock() ? 1L: 0L);
        // Must stay parameter 51, the last of the 51 columns, as in the other overload.
        stmt.bindLong(51, entity.getHasUpdate() ? 1L: 0L);
    }

    /**
     * Reads only the key from position offset + 0, the same column readEntity uses for id,
     * returning null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ComicBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row starting at column offset, which is 0 for a plain query
        // and larger when this table's columns follow another table's in a joined result; with
        // offset 5, title comes from position 7. Arguments go in ordinal order because the
        // constructor takes them positionally. Nullable columns are tested with isNull first so a
        // NULL becomes null, and booleans use getShort != 0, so a stored 1 gives true and 0 gives
        // false.
        ComicBean entity = new ComicBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // radioId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getShort(offset + 3) != 0, // hot
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alias
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cover
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // horizontalCover
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // verticalCover
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // author
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userPhone
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // source
            cursor.isNull(offset + 13) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 13)), // tags
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // updateTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lastChapterTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // lastChapterId
            cursor.getInt(offset + 17), // chapterCount
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // updateTitle
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // lastChapterTitle
            cursor.getInt(offset + 20), // readIndex
            cursor.getInt(offset + 21), // popularity
            cursor.getInt(offset + 22), // totalHits
            cursor.getInt(offset + 23), // collectNum
            cursor.getInt(offset + 24), // commentNum
            cursor.getInt(offset + 25), // state
            cursor.getInt(offset + 26), // playNum
            cursor.getInt(offset + 27), // opusType
            cursor.getInt(offset + 28), // totalTime
            cursor.getInt(offset + 29), // recommendId
            cursor.getInt(offset + 30), // mobanId
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // updateTimes
            cursor.getShort(offset + 32) != 0, // collect
            cursor.getShort(offset + 33) != 0, // isFavorite
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // zId
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // zTitle
            cursor.getInt(offset + 36), // zIndex
            cursor.getInt(offset + 37), // currentChapter
            cursor.getLong(offset + 38), // pId
            cursor.getInt(offset + 39), // topOffset
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // resType
            cursor.isNull(offset + 41) ? null : comicListConverter.convertToEntityProperty(cursor.getString(offset + 41)), // comicList
            cursor.getInt(offset + 42), // stateInte
            cursor.getInt(offset + 43), // current_page
            cursor.getInt(offset + 44), // current_page_all
            cursor.getInt(offset + 45), // download_num
            cursor.getInt(offset + 46), // download_num_finish
            cursor.getLong(offset + 47), // downloadTime
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // price
            cursor.getShort(offset + 49) != 0, // isLock
            cursor.getShort(offset + 50) != 0 // hasUpdate
        );
        // Every field has been set from the row; nothing else is loaded, and the nested comicList
        // arrives only through its converter text.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ComicBean entity, int offset) {
        // Refreshes an existing entity in place from one row, reading the same positions as the
        // constructor form above; every field is overwritten, so a NULL column replaces any value
        // the object held with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRadioId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHot(cursor.getShort(offset + 3) != 0);
        entity.setAlias(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCover(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHorizontalCover(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVerticalCover(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAuthor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSource(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The converter only runs for a non-NULL column, so a NULL TAGS value sets the list to
        // null rather than an empty list.
        entity.setTags(cursor.isNull(offset + 13) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setUpdateTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLastChapterTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLastChapterId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChapterCount(cursor.getInt(offset + 17));
        entity.setUpdateTitle(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLastChapterTitle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReadIndex(cursor.getInt(offset + 20));
        entity.setPopularity(cursor.getInt(offset + 21));
        entity.setTotalHits(cursor.getInt(offset + 22));
        entity.setCollectNum(cursor.getInt(offset + 23));
        entity.setCommentNum(cursor.getInt(offset + 24));
        entity.setState(cursor.getInt(offset + 25));
        entity.setPlayNum(cursor.getInt(offset + 26));
        entity.setOpusType(cursor.getInt(offset + 27));
        entity.setTotalTime(cursor.getInt(offset + 28));
        entity.setRecommendId(cursor.getInt(offset + 29));
        entity.setMobanId(cursor.getInt(offset + 30));
        entity.setUpdateTimes(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCollect(cursor.getShort(offset + 32) != 0);
        entity.setIsFavorite(cursor.getShort(offset + 33) != 0);
        entity.setZId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setZTitle(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setZIndex(cursor.getInt(offset + 36));
        entity.setCurrentChapter(cursor.getInt(offset + 37));
        // Read with getLong, the same width it was bound with.
        entity.setPId(cursor.getLong(offset + 38));
        entity.setTopOffset(cursor.getInt(offset + 39));
        // Boxed into an Integer so a NULL column sets null; the int fields around it would read a
        // NULL as 0.
        entity.setResType(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setComicList(cursor.isNull(offset + 41) ? null : comicListConverter.convertToEntityProperty(cursor.getString(offset + 41)));
        entity.setStateInte(cursor.getInt(offset + 42));
        entity.setCurrent_page(cursor.getInt(offset + 43));
        entity.setCurrent_page_all(cursor.getInt(offset + 44));
        entity.setDownload_num(cursor.getInt(offset + 45));
        entity.setDownload_num_finish(cursor.getInt(offset + 46));
        entity.setDownloadTime(cursor.getLong(offset + 47));
        entity.setPrice(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setIsLock(cursor.getShort(offset + 49) != 0);
        // The last column, position offset + 50, matching the HAS_UPDATE column at the end of
        // createTable.
        entity.setHasUpdate(cursor.getShort(offset + 50) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ComicBean entity, long rowId) {
        // After an insert the base class passes in the rowid SQLite assigned; storing it in the
        // entity gives the object its key, so later updates and deletes address the right row. In
        // an empty table with a null id the first insert gets rowid 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ComicBean entity) {
        // Returns null both for a null entity and for an entity never inserted, since its id is
        // still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ComicBean entity) {
        // True only once the id is set, by the caller or by updateKeyAfterInsert; it does not
        // check that a row with that id exists.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be changed and written back with
        // update calls.
        return true;
    }
    
}
