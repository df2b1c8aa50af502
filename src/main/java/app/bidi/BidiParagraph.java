/*
 * Turns a paragraph string into a list of TextRun pieces, each holding consecutive characters at
 * one embedding level, in the order chosen for a requested direction. resolveRuns decomposes the
 * characters, reorders them by combining class and recomposes pairs through
 * BidiClasses.compositions, then writes the result back into source. It then builds one CharInfo
 * per character, assigns levels from the embedding and override characters, and rewrites types and
 * levels pass by pass within each stretch of equal level. getRuns calls resolveRuns, flags numeric
 * runs, lowers their levels, merges neighbours and may reverse groups of runs. The fields chars,
 * runs, level, hasArabic and hasMarks carry state between these steps.
 */
package app.bidi;

import document.MirrorAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Paragraph information.
 */
public final class BidiParagraph {
    /**
     * Input text; resolveRuns overwrites it with the recomposed text, so a second call starts from
     * the already composed form.
     */
    public String source;

    /**
     * The base embedding level of the paragraph.
     */
    public byte level;

    /**
     * The value -1 makes resolveRuns detect level from the text; any other value is cast to byte
     * and used directly.
     */
    public int explicitLevel;

    /**
     * Whether the text contains at least one character of type 2 or 6.
     */
    public boolean hasArabic;

    /**
     * Whether the text contains at least one character of type 8.
     */
    public boolean hasMarks;
    /**
     * Only tested for null: when set, resolveRuns runs the extra pass that gives number characters
     * the level of the character before them.
     */
    public Mirror mirror;

    /**
     * One entry per character of the recomposed source, rebuilt on each resolveRuns call; indices
     * match positions in source, not in the original input.
     */
    public CharInfo[] chars;
    /**
     * Filled by resolveRuns; getRuns replaces it with merged or reordered lists and sets it to
     * null before returning its result.
     */
    public ArrayList<TextRun> runs;

    /**
     * Types skipped together when resolving a sequence of type 5.
     */
    public int[] etTypes = {5};

    /**
     * Types resolved together in the neutral pass.
     */
    public int[] neutralTypes = {10, 11, 12, 13};

    public String text = "";

    /**
     * Expands c through the decomposition table recursively, so an entry may itself map to further
     * entries. With canonicalOnly set, characters whose compatibility type is nonzero are appended
     * unchanged.
     */
    public static void appendDecomposed(boolean canonicalOnly, char c,
        StringBuilder decomposed) {
        // A null result means c has no entry, so c is appended as it is; each mapped character is
        // expanded again before being appended.
        String m = Mirrors.lookup(BidiClasses.decompositionTable, c);
        if (m != null
                && (!canonicalOnly || BidiClasses.compatibilityType(c) == 0)) {
            for (int i = 0, length = m.length(); i < length; i++) {
                appendDecomposed(canonicalOnly, m.charAt(i), decomposed);
            }
        } else {
            decomposed.append(c);
        }
    }

    /**
     * The steps depend on each other's output: reorder by combining class, combine pairs, assign
     * explicit levels, resolve types and implicit levels per level run, then split into runs.
     */
    public final void resolveRuns(boolean canonicalOnly) {
        // reordered collects the whole text in combining-class order, while decomposed is cleared
        // and reused for each source character.
        StringBuilder reordered = new StringBuilder();
        StringBuilder decomposed = new StringBuilder();

        // SORT SHUFFLE
        hasArabic = false;
        // Both flags are computed from the source characters before decomposition and only decide
        // whether the mark pass and the type-2 pass run later.
        hasMarks = false;
        for (int i = 0, length = source.length(); i < length; i++) {
            int t = BidiClasses.bidiType(source.charAt(i));
            hasArabic |= t == 2 || t == 6;
            hasMarks |= t == 8;

            decomposed.setLength(0);
            appendDecomposed(canonicalOnly, source.charAt(i), decomposed);

            for (int k = 0; k < decomposed.length(); k++) {
                char m = decomposed.charAt(k);

                // Class-0 characters are always appended and act as a barrier. A nonzero-class
                // character moves left only past characters with a strictly higher combining
                // class, so equal classes keep input order. With classes a=0, x=230, y=220, the
                // input a x y is stored as a y x.
                int p = BidiClasses.combiningClass(m);
                int j = reordered.length();
                if (p != 0) {
                    while (j > 0 && BidiClasses.combiningClass(reordered.charAt(j - 1)) > p) {
                        j--;
                    }
                }
                if (reordered.length() == j) {
                    reordered.append(m);
                } else {
                    reordered.insert(j, m);
                }
            }
        }

        // COMBINE
        char[] combined = reordered.toString().toCharArray();
        // Empty text leaves chars empty, and the run builder below then adds a single run with
        // empty text and level -1.
        if (combined.length == 0) {
            source = "";
        } else {
            char[] composed = new char[combined.length];
            // The first character is always kept and starts as the starter that later characters
            // may merge into.
            char last = composed[0] = combined[0];
            // A leading character with a nonzero combining class is treated as 256, so a following
            // character combines with it only if its class is above 256.
            int lastClass = BidiClasses.combiningClass(last);
            if (lastClass != 0) {
                lastClass = 256;
            }
            // out counts kept characters in composed; starter is the index in composed of the last
            // class-0 character, which merges overwrite.
            int out = 1;
            int starter = 0;
            for (int i = 1; i < combined.length; i++) {
                char curr = combined[i];
                int currClass = BidiClasses.combiningClass(curr);

                // Look up a combination of the last starter and the current
                // character; the key packs both characters into one int.
                char merge = BidiClasses.compositions.lookup((last << 16) | curr);
                // Results rejected by CharUtils.isInvalid become 0xFFFF, which the next test
                // treats as no combination.
                if (CharUtils.isInvalid(merge)) {
                    merge = 0xFFFF;
                }

                // Combine only when the result has compatibility type 0 and nothing since the
                // starter blocks it: either the last kept character is a starter (class 0) or its
                // class is lower than the current one. The merged character replaces the starter
                // in place and the current character is dropped.
                if (BidiClasses.compatibilityType(merge) == 0
                        && merge != 0xFFFF 
                        && (lastClass < currClass || 0 == lastClass)) {
                    // Example with classes a=0, y=220, x=230: for a y x where a+y has no entry, y
                    // is kept and sets lastClass to 220; x then tries a+x, and since 220 < 230 the
                    // merge replaces a and x is dropped. last is updated so further characters
                    // combine with the merged result.
                    last = merge;
                    composed[starter] = merge;
                } else {
                    // A class-0 character that did not combine becomes the new starter; every
                    // kept character sets the blocking class for the next one.
                    if (0 == currClass) {
                        starter = out;
                        last = curr;
                    }
                    lastClass = currClass;
                    composed[out++] = curr;
                }
            }
            // Only the first out entries are used because merged characters left no slot behind.
            source = new String(composed, 0, out);
        }

        // EXPLICIT LEVELS
        // have base embedding level
        if (explicitLevel == -1) {
            // Stops at the first character of type 0, 1 or 2; types 1 and 2 set level to 1, while
            // type 0 or no match leaves level at its current value, which is 0 for a new object.
            for (int i = 0; i < source.length(); i++) {
                int bidi = BidiClasses.bidiType(source.charAt(i));
                if (bidi == 0) {
                    break;
                } else if (bidi == 1 || bidi == 2) {
                    level = 1;
                    break;
                }
            }
        } else {
            level = (byte) explicitLevel;
        }

        chars = new CharInfo[source.length()];

        // embedding is the level given to each following character; overriding records which
        // forced type, if any, the default branch applies.
        int embedding = level;
        int overriding = 0;

        // statuses is a stack of saved overriding values kept in step with levelStack, with
        // stackStatuses as its depth. Writes go into Overrides.statuses until it is full, after
        // which a copy of twice the size (or 4 when empty) is used.
        int stackStatuses = 0;
        int[] statuses = Overrides.statuses;

        ByteList levelStack = new ByteList();

        for (int i = 0, l = source.length(); i < l; i++) {
            char p = source.charAt(i);
            CharInfo ci = new CharInfo();
            int bidi = BidiClasses.bidiType(p);

            ci.type = bidi;
            ci.ch = p;

            chars[i] = ci;

            switch (p) {
                case '\u202b':
                case '\u202e':
                    // The formatting character itself gets the level in force before the push; a
                    // push happens only below level 60, otherwise the character has no effect on
                    // later levels.
                    ci.level = embedding & 0xFF;
                    if (ci.level < 60) {
                        levelStack.add((byte) embedding);
                        if (stackStatuses == statuses.length) {
                            int[] newStatuses =
                                new int[statuses.length == 0 ? 4 : statuses.length * 2];
                            ArrayUtil.copy(
                                statuses, 0, newStatuses, 0, stackStatuses);
                            statuses = newStatuses;
                        }
                        statuses[stackStatuses++] = overriding;
                        embedding++;
                        // Moves to the next odd level above the current one: 0 becomes 1, 1
                        // becomes 3, 2 becomes 3.
                        embedding = (byte) (embedding | 1);
                        if (p == '\u202e') {
                            overriding = 1;
                        } else {
                            overriding = 0;
                        }
                    }
                    break;
                case '\u202d':
                case '\u202a':
                    // Same as the case above but with a limit of 59 and the next even level.
                    ci.level = embedding & 0xFF;
                    if (ci.level < 59) {
                        levelStack.add((byte) embedding);
                        if (stackStatuses == statuses.length) {
                            int[] newStatuses =
                                new int[statuses.length == 0 ? 4 : statuses.length * 2];
                            ArrayUtil.copy(
                                statuses, 0, newStatuses, 0, stackStatuses);
                            statuses = newStatuses;
                        }
                        statuses[stackStatuses++] = overriding;
                        // Next even level above the current one: 0 becomes 2, 1 becomes 2, 2
                        // becomes 4.
                        embedding = (byte) ((embedding | 1) + 1);
                        if (p == '\u202d') {
                            overriding = 2;
                        } else {
                            overriding = 0;
                        }
                    }
                    break;
                case '\u202c':
                    // Gets the current level before popping; with an empty level stack the
                    // character changes nothing.
                    ci.level = embedding & 0xFF;
                    if (levelStack.size > 0) {
                        // pop the last saved level
                        int top = levelStack.size - 1;
                        // Restores the saved level, then shrinks levelStack by one and zeroes the
                        // freed slot.
                        embedding = levelStack.get(top);
                        int index = levelStack.size - 1;
                        Bounds.checkIndex(index, 0, index, "index");
                        int newSize = levelStack.size - 1;
                        levelStack.size = newSize;
                        if (index < newSize) {
                            byte[] items = levelStack.items;
                            ArrayUtil.copy(items, index + 1, items, index, newSize - index);
                        }
                        levelStack.items[levelStack.size] = 0;
                        if (stackStatuses == 0) {
                            throw new IllegalStateException(
                                "The stack is empty.");
                        }
                        // The override state saved with the popped level is restored, so overrides
                        // end with their embedding.
                        overriding = statuses[--stackStatuses];
                        statuses[stackStatuses] = 0;
                    }
                    break;
                default:
                    // Every character outside the cases above gets the current level; type 9 keeps
                    // its type, others take the forced type of an active override.
                    if (bidi != 9) {
                        ci.level = embedding & 0xFF;
                        if (overriding == 2) {
                            ci.type = 0;
                        } else if (overriding == 1) {
                            ci.type = 1;
                        }
                    } else {
                        // type 9 keeps its own type
                        ci.level = embedding & 0xFF;
                    }
                    break;
            }
        }

        // Each pass of this loop handles one maximal stretch of characters with equal level, from
        // sor_offs up to offs.
        int lastLevel = level & 0xFF;
        for (int offs = 0; offs < (source.length()); ) {
            int currentLevel = chars[offs].level;
            // sor and eor are the parities of the higher of this level and the neighbouring one,
            // using the paragraph level beyond either end. Example: paragraph level 0 with a
            // single stretch at level 1 gives sor = parity(1) = 1 and eor = parity(1) = 1.
            int sor = parity(Math.max(lastLevel, currentLevel));

            int sor_offs = offs;
            offs++;
            while (offs < source.length() && chars[offs].level == currentLevel) {
                offs++;
            }

            int newLevel =
                (offs < (source.length())) ? chars[offs].level : level & 0xFF;

            int eor = parity(Math.max(newLevel, currentLevel));

            if (hasMarks) {
                // A type-8 character takes the type of the character before it, or sor at the
                // start of the stretch; with sor 1, types 8 0 8 become 1 0 0.
                for (int i = sor_offs, lmark = sor; i < offs; i++) {
                    int mark = chars[i].type;
                    if (mark == 8) {
                        chars[i].type = lmark;
                    } else {
                        lmark = mark;
                    }
                }
            }

            // A type-3 character after a type-2 character becomes 6; after type 0 or 1, or with
            // none before it, it stays 3.
            int lastStrongType = 3;
            for (int i = sor_offs; i < offs; i++) {
                if (chars[i].type == 0 || chars[i].type == 1) {
                    lastStrongType = 3;
                } else if (chars[i].type == 2) {
                    lastStrongType = 6;
                } else if (chars[i].type == 3) {
                    chars[i].type = lastStrongType;
                }
            }

            if (hasArabic) {
                for (int i = sor_offs; i < offs; i++) {
                    if (chars[i].type == 2) {
                        chars[i].type = 1;
                    }
                }
            }

            // Only interior positions are checked, so the first and last character of the stretch
            // keep their type. A type-4 or type-7 character between two type-3 characters becomes
            // 3; a type-7 one between two type-6 characters becomes 6.
            for (int i = sor_offs + 1; i < offs - 1; i++) {
                if (chars[i].type == 4 || chars[i].type == 7) {
                    int prevChar = chars[i - 1].type;
                    int nextChar = chars[i + 1].type;
                    if (prevChar == 3 && nextChar == 3) {
                        chars[i].type = 3;
                    } else if (chars[i].type == 7 && prevChar == 6
                            && nextChar == 6) {
                        chars[i].type = 6;
                    }
                }
            }

            for (int i = sor_offs; i < offs; i++) {
                if (chars[i].type == 5) {
                    // et is the index just past the stretch of consecutive type-5 characters
                    // starting at i.
                    int et = skipTypes(i, offs, etTypes);

                    int prevChar;
                    int nextChar;

                    if (i == sor_offs) {
                        prevChar = sor;
                    } else {
                        prevChar = chars[i - 1].type;
                    }

                    // If the type before the stretch is 3 the after-type is not looked up, so the
                    // stretch turns to 3 at once. Example: types 0 5 5 3 have before-type 0 and
                    // after-type 3, so both type-5 characters become 3.
                    if (prevChar != 3) {
                        if (et == offs) {
                            nextChar = eor;
                        } else {
                            nextChar = chars[et].type;
                        }
                    } else {
                        nextChar = prevChar;
                    }

                    if (prevChar == 3 || nextChar == 3) {
                        for (; i < et; i++) {
                            chars[i].type = 3;
                        }
                    }

                    // Resumes at the end of the stretch; the loop increment then steps past et,
                    // which is not type 5.
                    i = et;
                }
            }

            // Any types 4, 5 and 7 left after the passes above become 13 and are handled as
            // neutrals.
            for (int i = sor_offs; i < offs; i++) {
                int c = chars[i].type;
                if (c == 4 || c == 5 || c == 7) {
                    chars[i].type = 13;
                }
            }

            // Type-3 characters after a type-0 character, or at the start when sor is 0, become 0;
            // after type 1 or with sor 1 they stay 3.
            lastStrongType = sor == 0 ? 0 : 3;

            for (int i = sor_offs; i < offs; i++) {
                if (chars[i].type == 1) {
                    lastStrongType = 3;
                } else if (chars[i].type == 0) {
                    lastStrongType = 0;
                } else if (chars[i].type == 3) {
                    chars[i].type = lastStrongType;
                }
            }

            // resolve neutrals from their surrounding types
            for (int i = sor_offs; i < offs; i++) {
                int ntrl = chars[i].type;
                if (ntrl == 12 || ntrl == 13 || ntrl == 10 || ntrl == 11) {
                    // start is the end of the stretch whose types are all in neutralTypes.
                    int start = skipTypes(i, offs, neutralTypes);

                    int typeAtStart;
                    int typeAtEnd;

                    // At the start of the stretch sor is used as it is; otherwise the type before
                    // the neutrals counts, with 6 and 3 read as 1.
                    if (i == sor_offs) {
                        typeAtStart = sor;
                    } else {
                        typeAtStart = chars[i - 1].type;

                        // treat numbers like type 1
                        if (typeAtStart == 6 || typeAtStart == 3) {
                            typeAtStart = 1;
                        }
                    }

                    // At the end of the stretch eor is used; otherwise the first type after the
                    // neutrals, again with 6 and 3 read as 1.
                    if (start == offs) {
                        typeAtEnd = eor;
                    } else {
                        typeAtEnd = chars[start].type;

                        // treat numbers like type 1
                        if (typeAtEnd == 6 || typeAtEnd == 3) {
                            typeAtEnd = 1;
                        }
                    }

                    // Example at an even level: types 1 13 13 3 read as 1 before and 1 after, so
                    // both neutrals become 1; with 0 before and 1 after they become parity(0) = 0.
                    if (typeAtStart == typeAtEnd) {
                        ntrl = typeAtStart;
                    } else {
                        // otherwise take the direction of the embedding level
                        ntrl = parity(currentLevel);
                    }

                    for (; i < start; i++) {
                        chars[i].type = ntrl;
                    }

                    i = start;
                }
            }

            // Implicit levels. At an even level, type 1 adds 1 and types 6 and 3 add 2 (level 0
            // and type 3 gives 2); at an odd level, types 0, 6 and 3 add 1 (level 1 and type 0
            // gives 2).
            if ((currentLevel & 1) == 0) {
                for (int i = sor_offs; i < offs; i++) {
                    int bidi = chars[i].type;
                    if (bidi == 1) {
                        chars[i].level = chars[i].level + 1;
                    } else if (bidi == 6 || bidi == 3) {
                        chars[i].level = chars[i].level + 2;
                    }
                }
            } else {
                for (int i = sor_offs; i < offs; i++) {
                    int bidi = chars[i].type;
                    if (bidi == 0 || bidi == 6 || bidi == 3) {
                        chars[i].level = chars[i].level + 1;
                    }
                }
            }
            // The level before this pass is kept for the next stretch's sor.
            lastLevel = currentLevel;
        }

        // numbers take the level of the preceding character
        if (this.mirror != null) {
            MirrorAdapter adapter = (MirrorAdapter) mirror;
            // Each type-3 or type-6 character takes the level of the nearest earlier character of
            // another type, or the paragraph level when none precedes it. Example: levels 1 2 2
            // with types 1 3 3 become 1 1 1.
            int previousLevel = level & 0xFF;
            for (CharInfo ci : chars) {
                if (ci.type != 3 && ci.type != 6) {
                    previousLevel = ci.level;
                } else {
                    ci.level = previousLevel;
                }
            }
        }

        // convert sequence of CharInfos into formatted runs of text with a level
        StringBuilder text = new StringBuilder();
        int run_level = -1;
        runs = new ArrayList<TextRun>();

        for (int i = 0; i < chars.length; i++) {
            // The listed formatting characters are left out of the run text but still had levels
            // assigned above.
            if ("\u200F\u202B\u202E\u200E\u202A\u202D\u202C"
                    .indexOf(chars[i].ch) != -1) {
                continue;
            }

            // A new run starts whenever the level changes; run_level -1 marks that no run has been
            // opened yet.
            if (chars[i].level != run_level || run_level == -1) {
                if (run_level != -1) {
                    runs.add(new TextRun(text.toString(), run_level));
                }
                text.setLength(0);
                run_level = chars[i].level;
            }
            text.append(chars[i].ch);
        }
        // The last run is flushed after the loop, so at least one run is always added, even when
        // every character was skipped.
        runs.add(new TextRun(text.toString(), run_level));
    }

    public final ArrayList<TextRun> getRuns(boolean rightToLeft) {
        // Always resolves with canonical-only decomposition, so characters with a nonzero
        // compatibility type are not expanded.
        resolveRuns(true);

        for (TextRun r : runs) {
            boolean hasNumber = false;
            boolean hasOther = false;
            boolean isEuro = false;
            for (int i = 0; i < r.text.length(); i++) {
                char ch = r.text.charAt(i);
                int bidi = BidiClasses.bidiType(ch);
                if (bidi == 3 || bidi == 6) {
                    hasNumber = true;
                } else if (ch == '+' || ch == '-' || ch == '/') {
                    isEuro = true;
                } else if (!(ch == ',' || ch == '.' || ch == ':' || ch == '\u060c')) {
                    hasOther = true;
                }
            }
            r.numeric = hasNumber && !hasOther;
            r.signed = isEuro;
        }

        for (int offs = 0; offs < runs.size(); offs++) {
            TextRun r = runs.get(offs);
            if (r.numeric) {

                // move a numeric run to the higher of the levels it shares
                // with its neighbours
                int minBefore = -1;
                int minAfter = -1;

                if (offs > 0) {
                    // Each side's value is the lower of the neighbour's level and this run's own,
                    // and the higher of the two sides is used. Example: levels 1 2 1 give min 1 on
                    // both sides, so the numeric run moves to 1; levels 3 2 1 give 2 and 1, so it
                    // stays at 2.
                    minBefore = Math.min(runs.get(offs - 1).level, r.level);
                }

                if (offs + 1 < runs.size()) {
                    minAfter = Math.min(runs.get(offs + 1).level, r.level);
                }

                int minAll = Math.max(minBefore, minAfter);

                // minAll is -1 only for a lone run and never exceeds the run's own level, so a
                // numeric run can only be lowered. The replaced run is seen by the next iteration.
                if (minAll >= 0 && minAll != r.level) {
                    TextRun moved = new TextRun(r.text, minAll);
                    moved.numeric = r.numeric;
                    moved.signed = r.signed;

                    runs.set(offs, moved);
                }
            }
        }

        ArrayList<TextRun> newRuns;

        // merge adjacent runs with the same level and numeric flag
        if (runs.size() > 1) {
            newRuns = new ArrayList<TextRun>(runs.size());

            int currentLevel = runs.get(0).level;
            boolean currentIsNumeric = runs.get(0).isNumeric();

            int offs = 0;
            int length = 0;

            // The extra pass at index runs.size() uses level -1 as a sentinel, which always
            // differs, so the last group is flushed.
            for (int lastOffs = 0; lastOffs <= runs.size(); lastOffs++) {
                int newLevel = -1;
                boolean isNumeric = false;

                if (lastOffs < runs.size()) {
                    newLevel = runs.get(lastOffs).level;
                }

                if (lastOffs < runs.size()
                        && runs.get(lastOffs).isNumeric()) {
                    isNumeric = true;
                }

                if (newLevel != currentLevel || isNumeric != currentIsNumeric) {
                    // A group of one keeps its original object with its flags; larger groups
                    // become a new TextRun with concatenated text at the group's level, without
                    // copying numeric or signed.
                    if (length == 1) {
                        newRuns.add(runs.get(offs));
                    } else {
                        StringBuilder text = new StringBuilder();

                        for (int i = offs; i < offs + length; i++) {
                            String segment = runs.get(i).text;
                            if (segment != null) {
                                text.append(segment);
                            }
                        }

                        newRuns.add(new TextRun(text.toString(), currentLevel));
                    }

                    offs = lastOffs;
                    currentLevel = newLevel;
                    currentIsNumeric = isNumeric;
                    length = 0;
                }
                length++;
            }

            runs = newRuns;
        }

        // reverse the run order when the lowest level's direction differs
        // from the requested one
        if (runs.size() > 1) {
            int lowest_level = runs.get(0).level;
            for (int offs = 1; offs < runs.size(); offs++) {
                lowest_level = Math.min(lowest_level, runs.get(offs).level);
            }

            // Reversal happens only when the parity of the lowest level differs from the requested
            // direction.
            int offsetLevel = lowest_level % 2 == 1 ? 1 : 0;
            if (offsetLevel != (rightToLeft ? 1 : 0) && runs.size() > 1) {
                newRuns = new ArrayList<TextRun>(runs.size());

                boolean running = runs.get(0).isRtl();
                int offs = 0;

                for (int lastOffs = 0, len = 0; lastOffs <= runs.size(); lastOffs++) {
                    // At the end, flip is set opposite to running so the last group is always
                    // flushed.
                    boolean flip = true;

                    if (lastOffs < runs.size()) {
                        flip = runs.get(lastOffs).isRtl();
                    } else if (running) {
                        flip = false;
                    }

                    if (flip != running) {
                        int len_offs = offs + len;
                        // Each group of runs with equal isRtl() is appended back to front, and the
                        // full reverse afterwards restores order inside groups while reversing the
                        // group order. Example: a1 a2 (not RTL) then b1 (RTL) become a2 a1 b1,
                        // then b1 a1 a2.
                        for (int i = len_offs - 1; i >= offs; i--) {
                            newRuns.add(runs.get(i));
                            len_offs = newRuns.size();
                        }
                        offs = lastOffs;
                        running = flip;
                        len = 0;
                    }
                    len++;
                }

                Collections.reverse(newRuns);
                runs = newRuns;
            }
        }

        ArrayList<TextRun> out = runs;
        // The field is cleared so it holds nothing after the call; a later call rebuilds runs
        // through resolveRuns.
        runs = null;
        return out;
    }

    public final int skipTypes(int offset, int length, int[] types) {
        // Returns the first index from offset whose type is not in types, or length if all match.
        // Example: offset 2, types in the set at 2 and 3 but not at 4, returns 4; offset equal to
        // length returns length.
        for (int i = offset - 1; ++i < length; ) {
            int bidi_class = chars[i].type;

            boolean found = false;

            for (int nit = 0; nit < types.length && !found; nit++) {
                if (bidi_class == types[nit]) {
                    found = true;
                }
            }

            if (!found) {
                return i;
            }
        }
        return length;
    }

    public BidiParagraph(String paragraph, int level, Mirror mirror) {
        this.source = paragraph;
        // level -1 requests detection of the paragraph level inside resolveRuns.
        explicitLevel = level;
        this.mirror = mirror;
    }

    public static int parity(int level) {
        // Returns the low bit of level: 0 for even levels, 1 for odd ones.
        if ((level & 1) == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
