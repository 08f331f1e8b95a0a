/*
 * Creates a book list at COMIC_SHUDAN_CREATE_URL by sending its name, cover, description, type,
 * visibility and the lists of comic ids and category ids as one JSON body. The empty Bean reads
 * nothing back.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

import java.util.ArrayList;

public final class ComicCreateShudanApi implements IRequestApi, IRequestType {

    /**
     * An int, not a boolean, so the body carries a number; it stays 0 if setIsPublic is never
     * called.
     */
    private int isPublic;
    private int type;
    /**
     * Both id lists are stored as the caller's own references, so changes the caller makes to them
     * before sending show up in the request.
     */
    private ArrayList<String> comicIds;
    private String booklistName;
    private String cover;
    private ArrayList<String> categoriesIds;
    private String description;


    @Override
    public String getApi() {
        return Url.COMIC_SHUDAN_CREATE_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    /**
     * setBookType writes the field type, so the value is sent under that name rather than
     * bookType.
     */
    public ComicCreateShudanApi setBookType(int type) {
        this.type = type;
        return this;
    }

    public ComicCreateShudanApi setComicIds(ArrayList<String> comicIds) {
        this.comicIds = comicIds;
        return this;
    }

    public ComicCreateShudanApi setCategoriesIds(ArrayList<String> categoriesIds) {
        this.categoriesIds = categoriesIds;
        return this;
    }

    public ComicCreateShudanApi setDescription(String description) {
        this.description = description;
        return this;
    }
    public ComicCreateShudanApi setBooklistName(String booklistName) {
        this.booklistName = booklistName;
        return this;
    }

    public ComicCreateShudanApi setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public ComicCreateShudanApi setIsPublic(int isPublic) {
        this.isPublic = isPublic;
        return this;
    }

    public static final class Bean {
    }
}
