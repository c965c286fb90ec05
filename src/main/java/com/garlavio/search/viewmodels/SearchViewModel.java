/*
 * View model for the search page: it keeps the lesson repository, starts the hot-keyword load in
 * its coroutine scope, and reads and writes the search history. The history is a JSON list of
 * KeyTimestamp entries. loadHistory reads and parses it and drops entries with empty keys, while
 * saveHistory sorts it, keeps at most 20 and writes it under "search_history" in the multi-process
 * MMKV store. Both history methods are static and use no instance state.
 */
package com.garlavio.search.viewmodels;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableIterator;

import android.text.TextUtils;

import app.interaction.KeyTimestamp;

import sorting.SortComparator;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.remote.MessageRepository;
import app.remote.LessonRepository;
import app.remote.OrderRepository;

import json.HistoryTypeToken;

import util.PreferenceStore;

import base.BaseViewModel;

public final class SearchViewModel extends BaseViewModel {
    public String keyword;
    public final LessonRepository repository;

    public SearchViewModel(LessonRepository repository, MessageRepository followRepository, OrderRepository postRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(followRepository, "followRepository");
        // The follow and post repositories are checked for null but are not stored.
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.repository = repository;
    }

    /** Loads the popular keywords and hands their texts to onLoaded. */
    public final void loadHotKeywords(Function1<? super List<String>, Unit> onLoaded) {
        // viewModelScope cancels the load when this model is cleared; HotKeywordsLoader gets the
        // model and onLoaded.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new HotKeywordsLoader(this, onLoaded));
    }

    public static List loadHistory() {
        Iterator iterator = null;
        List list = null;
        // A null string makes the method return null, and an empty string gives an empty list
        // without parsing.
        String json = PreferenceStore.readString(null, "defaultMMKV(...)", "search_history", null, 2);
        if (json != null) {
            if (TextUtils.isEmpty(json)) {
                list = new ArrayList();
            } else {
                try {
                    Gson jsonHelper = new Gson();
                    List historyEntries = (List) jsonHelper.fromJson(json, new HistoryTypeToken().getType());
                    Iterator it = historyEntries.iterator();
                    // Entries are removed through this iterator only when it is mutable, meaning
                    // it is not a read-only Kotlin iterator; otherwise entries with empty keys are
                    // kept.
                    if (it != null && (!(it instanceof KMappedMarker) || it instanceof KMutableIterator)) {
                        iterator = it;
                    }
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            // A null or empty key drops the entry, so for example keys "a", "" and
                            // "b" leave "a" and "b".
                            if (TextUtils.isEmpty(((KeyTimestamp) iterator.next()).key)) {
                                iterator.remove();
                            }
                        }
                    }
                    list = TypeIntrinsics.asMutableList(historyEntries);
                } catch (Exception e) {
                    list = new ArrayList();
                }
            }
        }
        return list;
    }

    public static void saveHistory(List list) {
        if (list != null && list.size() > 1) {
            CollectionsKt.sortWith(list, new SortComparator(15));
        }
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
        Gson jsonHelper = new Gson();
        // keep at most 20 entries
        if ((list != null ? list.size() : 0) > 20) {
            if (list != null) {
                // subList keeps the first 20 entries after sorting as a view of the sorted list,
                // so for example 25 entries store only indices 0 to 19.
                list = list.subList(0, 20);
            } else {
                list = null;
            }
        }
        // Gson writes a null list as the text null, which the catch in loadHistory turns into an
        // empty list.
        mmkv.putString("search_history", jsonHelper.toJson(list));
    }
}
