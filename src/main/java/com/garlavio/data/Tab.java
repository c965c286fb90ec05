/*
 * Mutable, Parcelable record holding an id, name, author, MIDI and XML learning file URLs, an
 * introduction, a list of image URLs and a list of Instrument entries. It has a full constructor,
 * a no-argument one that leaves everything null, and a bitmask constructor that replaces chosen
 * arguments with null. writeToParcel writes the six strings, then the image URL list, then the
 * instrument list with a presence flag and size. Each Instrument writes itself inline, so the
 * reading creator has to consume values in that same order.
 */
package com.garlavio.data;

import app.interaction.CommentCreator;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Tab implements Parcelable {
    public static final int $stable = 8;

    /**
     * Must mirror writeToParcel: six strings, a string list, then the flagged instrument list.
     */
    public static final Creator<Tab> CREATOR = new CommentCreator(1);
    private String tabsId;
    private String tabsName;
    private String tabsAuthor;
    private String tabsLearnMidiUrl;
    private String tabsLearnXmlUrl;
    private String tabsIntroduce;
    private List<String> tabsImageUrlList;
    private List<Instrument> instrumentList;

    public Tab() {
        // Mask 255 is eight set bits, one per field, so all eight become null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public Tab(
            String tabsId, String tabsName, String tabsAuthor, String tabsLearnMidiUrl,
            String tabsLearnXmlUrl, String tabsIntroduce, List<String> tabsImageUrlList,
            List<Instrument> instrumentList) {
        this.tabsId = tabsId;
        this.tabsName = tabsName;
        this.tabsAuthor = tabsAuthor;
        this.tabsLearnMidiUrl = tabsLearnMidiUrl;
        this.tabsLearnXmlUrl = tabsLearnXmlUrl;
        this.tabsIntroduce = tabsIntroduce;
        this.tabsImageUrlList = tabsImageUrlList;
        this.instrumentList = instrumentList;
    }

    public /* synthetic */ Tab(
            String tabsId, String tabsName, String tabsAuthor, String tabsLearnMidiUrl,
            String tabsLearnXmlUrl, String tabsIntroduce, List tabsImageUrlList,
            List instrumentList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 through 128 select the parameters in declaration order. For example, mask 192
        // keeps the six strings and nulls both lists.
        this((i & 1) != 0 ? null : tabsId, (i & 2) != 0 ? null : tabsName,
                (i & 4) != 0 ? null : tabsAuthor, (i & 8) != 0 ? null : tabsLearnMidiUrl,
                (i & 16) != 0 ? null : tabsLearnXmlUrl, (i & 32) != 0 ? null : tabsIntroduce,
                (i & 64) != 0 ? null : tabsImageUrlList,
                (i & 128) == 0 ? instrumentList : null);
    }

    public final List<Instrument> getInstrumentList() {
        return instrumentList;
    }

    public final String getTabsAuthor() {
        return tabsAuthor;
    }

    public final String getTabsId() {
        return tabsId;
    }

    public final List<String> getTabsImageUrlList() {
        return tabsImageUrlList;
    }

    public final String getTabsIntroduce() {
        return tabsIntroduce;
    }

    public final String getTabsLearnMidiUrl() {
        return tabsLearnMidiUrl;
    }

    public final String getTabsLearnXmlUrl() {
        return tabsLearnXmlUrl;
    }

    public final String getTabsName() {
        return tabsName;
    }

    public final void setInstrumentList(List<Instrument> instrumentList) {
        this.instrumentList = instrumentList;
    }

    public final void setTabsAuthor(String tabsAuthor) {
        this.tabsAuthor = tabsAuthor;
    }

    public final void setTabsId(String tabsId) {
        this.tabsId = tabsId;
    }

    public final void setTabsImageUrlList(List<String> tabsImageUrlList) {
        this.tabsImageUrlList = tabsImageUrlList;
    }

    public final void setTabsIntroduce(String tabsIntroduce) {
        this.tabsIntroduce = tabsIntroduce;
    }

    public final void setTabsLearnMidiUrl(String tabsLearnMidiUrl) {
        this.tabsLearnMidiUrl = tabsLearnMidiUrl;
    }

    public final void setTabsLearnXmlUrl(String tabsLearnXmlUrl) {
        this.tabsLearnXmlUrl = tabsLearnXmlUrl;
    }

    public final void setTabsName(String tabsName) {
        this.tabsName = tabsName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(tabsId);
        out.writeString(tabsName);
        out.writeString(tabsAuthor);
        out.writeString(tabsLearnMidiUrl);
        out.writeString(tabsLearnXmlUrl);
        out.writeString(tabsIntroduce);
        // writeStringList handles a null list itself, so no presence flag is written before it,
        // unlike instrumentList below.
        out.writeStringList(tabsImageUrlList);
        List<Instrument> list = instrumentList;
        if (list == null) {
            // A 0 marks a null list. A 1 is followed by the size and then each Instrument's own
            // fields, so an empty list writes 1 then 0 and stays distinct from null.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            for (Instrument instrument : list) {
                // Each element writes its own fields and receives the same flags value this method
                // was given.
                instrument.writeToParcel(out, i);
            }
        }
    }
}
