package com.sylalor.expert.quran.impl;

import com.github.pwittchen.prefser.library.rx2.TypeToken;

import java.util.ArrayList;

/** Prefser type of the stored Quran favourites: a list of "sura:aya" strings. */
public final class QuranSettings$Companion$getGarriZa$typeToken$1 extends TypeToken<ArrayList<String>> {
}
