/*
 * Text helpers: an email check handed to BasicUtils, and an index of words by first letter.
 */
package com.lanletia.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TextUtils {

    public static boolean isValidEmail(String email) {
        return BasicUtils.isValidEmail(email);
    }

    /**
     * Words grouped under their upper-case first letter, letters in alphabetical order; blank words
     * are left out.
     */
    public static Map<Character, ArrayList<String>> groupedListByLetter(List<String> words) {
        // TreeMap keeps the letter keys sorted by character code.
        Map<Character, ArrayList<String>> grouped = new TreeMap<>();
        for (String word : words) {
            if (word == null || word.trim().isEmpty()) {
                continue;
            }
            // The letter comes from the trimmed word, but the untrimmed word is stored, so "
            // apple" and "Avocado" both land under 'A'.
            Character letter = Character.toUpperCase(word.trim().charAt(0));
            if (!grouped.containsKey(letter)) {
                grouped.put(letter, new ArrayList<>());
            }
            grouped.get(letter).add(word);
        }
        return grouped;
    }
}
