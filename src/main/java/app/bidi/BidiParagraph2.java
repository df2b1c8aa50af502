/*
 * Resolves bidirectional levels for a sequence of text runs and returns the result as display
 * segments. The constructor packs every run char, plus the control chars derived from each run's
 * level list, into one long per char. resolveRuns then rewrites the type and level fields of that
 * array in a fixed series of passes: explicit embeddings, weak and neutral types per level run,
 * implicit levels, separator and trailing resets, optional run reversal and optional lowering of
 * number runs. Finally it groups chars with equal level, source run index and flag into Segment
 * objects and, when reorderSegments is set, reorders them by level. The static fieldMasks and
 * fieldShifts tables define the packed layout that getProperty and setField use throughout.
 */
package app.bidi;

import java.util.ArrayList;

/**
 * Each instance is built by one call of resolveRuns and holds the packed chars and the option
 * flags that the passes read; resolved is set once all passes have run.
 */
public final class BidiParagraph2 {

   // Fields of a packed char: 0 - char, 1 - flag, 2 - type, 3 - level, 4 - isolated flag, 5 - index of the source run
   public static long[] fieldMasks = new long[6];

   /**
    * Each shift equals 64 minus the end offset of its field, so field 5, which ends at bit 64, has
    * shift 0, and field 0 has shift 48.
    */
   public static int[] fieldShifts = new int[6];
   static {
      // Each entry is {offset from the top bit, width} for the field with the same index in
      // fieldMasks and fieldShifts.
      int[][] fieldLayout = new int[][] {
         new int[] {
            0, 
            16
         }, 
         new int[] {
            16, 
            1
         }, 
         new int[] {
            17, 
            7
         }, 
         new int[] {
            24, 
            8
         }, 
         new int[] {
            32, 
            1
         }, 
         new int[] {
            33, 
            31
         }
      };
      for ( int i = 0; i < 6; i++ ) {
         int len = fieldLayout[i][1];
         // The subtraction binds tighter than <<, so the width mask is formed first and then moved
         // into place: field 3 (offset 24, width 8) gets shift 64 - 32 = 32 and mask 0xFF << 32.
         fieldMasks[i] = (1L << len) - 1L << (64 - (fieldLayout[i][0] + len));
         fieldShifts[i] = 64 - (fieldLayout[i][0] + len);
      }
   }

   /**
    * False after construction; resolveRuns runs its passes only while this is false and sets it
    * when they finish.
    */
   public boolean resolved;

   public boolean hasMarks;

   public boolean hasArabic;

   /**
    * Also raises baseLevel to 1 and, together with preferEuropeanNumbers, makes the constructor
    * lay the runs out from last to first.
    */
   public boolean reverseRuns;

   /**
    * Enables the lowering of even-level number runs and the final level-based reordering of
    * segments.
    */
   public boolean reorderSegments;

   /**
    * Also raises baseLevel to 1, turns type 5 chars from runs with terminatorAsSeparator into type
    * 13, and limits the joining of + - / separators to isolated runs.
    */
   public boolean preferEuropeanNumbers;

   /**
    * The fallback level for type 10 and 11 chars, for trailing whitespace and for the context
    * beyond both ends of the array.
    */
   public int baseLevel;

   /**
    * One long per char, in the order the constructor wrote them; the reverseRuns pass replaces the
    * array with a reordered copy.
    */
   public long[] packedChars;

   public BidiParagraph2( app.bidi.TextRun[] runs, boolean preferEuropeanNumbers, boolean reverseRuns, boolean reorderSegments ) {
      this.reverseRuns = reverseRuns;
      this.reorderSegments = reorderSegments;
      this.preferEuropeanNumbers = preferEuropeanNumbers;
      // Sizing takes two loops: the first sums each run's text length and the marks that lead from
      // the previous run's level list to its own, and the second writes the chars.
      this.baseLevel = preferEuropeanNumbers || reverseRuns ? 1 : 0;
      // Only when both flags are set does the fill loop take the runs from last to first; the
      // counting loop always goes forward.
      boolean reverseIsolatedRuns = reverseRuns && preferEuropeanNumbers;
      // The first run's marks are computed against this initial LevelList, and each later run's
      // marks against the levels of the run before it.
      app.bidi.LevelList transitionState = new app.bidi.LevelList(1);
      int totalCount = 0;
      for ( int runIndex = 0; runIndex < runs.length; runIndex++ ) {
         app.bidi.TextRun run = runs[runIndex];
         totalCount += run.text.length() + BidiParagraph2.buildTransitionMarks(transitionState, run.levels).length;
         transitionState = run.levels;
      }
      // Closing marks for the levels still open after the last run.
      totalCount += BidiParagraph2.buildTrailingMarks(transitionState).length;
      this.packedChars = new long[totalCount];
      transitionState = new app.bidi.LevelList(1);
      int charIndex = 0;
      for ( int i = 0; i < runs.length; ++i ) {
         int runIndex = reverseIsolatedRuns ? runs.length - i - 1 : i;
         app.bidi.TextRun run = runs[runIndex];
         char[] markers = BidiParagraph2.buildTransitionMarks(transitionState, run.levels);
         for ( int k = 0; k < markers.length; k++ ) {
            // Marks are stored as isolated, with the index of the run they lead into, so the
            // separator check counts them as isolated.
            this.initChar(charIndex++, markers[k], runIndex, true, false);
         }
         transitionState = run.levels;
         for ( int k = 0; k < run.text.length(); k++ ) {
            // Text chars carry their run's own isolated and terminatorAsSeparator flags.
            this.initChar(charIndex++, run.text.charAt(k), runIndex, run.isolated, run.terminatorAsSeparator);
         }
      }
      char[] trailing = BidiParagraph2.buildTrailingMarks(transitionState);
      for ( int i = 0; i < trailing.length; i++ ) {
         // Trailing marks are attributed to the last run index.
         this.initChar(charIndex++, trailing[i], runs.length - 1, true, false);
      }
   }

   /**
    * Rearranges count segments from start in place: consecutive segments with the same level
    * parity form a group, the groups are written in reverse order, and each group keeps its inner
    * order. Example with levels [2,2,1]: group {0,1} closes at i=2 with target 3-0-2=1 and fills
    * buffer[1..2]; group {2} closes at i=3 with target 3-2-1=0; the result is seg2, seg0, seg1.
    */
   public static void reverseRange( app.bidi.Segment[] segments, int start, int count ) {
      // Zero or one segment needs no change, which also covers the empty stretches passed in by
      // resolveRuns.
      if ( count <= 1 ) {
         return;
      }
      app.bidi.Segment[] buffer = new app.bidi.Segment[count];
      int groupStart = start;
      int groupParity = -1;
      int groupCount = 0;
      // The extra step at i == count flushes the last group. The first step flushes an empty
      // group, since parity -1 never matches.
      for ( int i = 0; i <= count; i++ ) {
         if ( i < count && segments[start + i].level % 2 == groupParity ) {
            groupCount++;
         } else {
            // Groups of one parity are placed in reverse order; the order inside a group is kept
            int target = count - (groupStart - start) - groupCount;
            if ( groupCount == 1 ) {
               buffer[target] = segments[groupStart];
            } else
               if ( groupCount > 1 ) {
                  app.bidi.ArrayUtil.copy(segments, groupStart, buffer, target, groupCount);
               }
            groupStart = start + i;
            // The bound check matters at the final step when start + count equals the array
            // length; parity -1 then matches no segment.
            groupParity = groupStart < segments.length ? segments[groupStart].level % 2 : -1;
            groupCount = 1;
         }
      }
      // The buffer is filled completely, since every group's span is mirrored onto a distinct span
      // of the same size.
      app.bidi.ArrayUtil.copy(buffer, 0, segments, start, count);
   }

   /**
    * Writes all fields of one packed char except the flag field, which keeps its previous value: 0
    * in the freshly allocated array the constructor uses.
    */
   public final void initChar( int index, char ch, int runIndex, boolean isolated, boolean terminatorAsSeparator ) {
      this.setField(index, 0, ch);
      int type = app.bidi.BidiClasses.typeOf(ch);
      // The char is stored as type 13, so the type 5 passes leave it alone and it is resolved as a
      // neutral.
      if ( this.preferEuropeanNumbers && type == 5 && terminatorAsSeparator ) {
         type = 13;
      }
      this.setField(index, 2, type);
      this.setField(index, 3, 0L);
      this.setField(index, 5, runIndex);
      this.setField(index, 4, isolated ? 1L : 0L);
      // These flags gate the later passes that rewrite type 2 and type 8. Type 6 also sets
      // hasArabic.
      if ( type == 2 || type == 6 ) {
         this.hasArabic = true;
      }
      if ( type == 8 ) {
         this.hasMarks = true;
      }
   }

   /**
    * Builds a fresh BidiParagraph2 and runs all passes on its packed array. The passes must keep
    * their order because each one reads the types or levels that the earlier ones wrote.
    */
   public static app.bidi.Segment[] resolveRuns( app.bidi.TextRun[] runs, boolean preferEuropeanNumbers, boolean reverseRuns, boolean reorderSegments ) {
      BidiParagraph2 bidi = new BidiParagraph2(runs, preferEuropeanNumbers, reverseRuns, reorderSegments);
      // A new instance has resolved set to false, so this block always runs here.
      if ( !bidi.resolved ) {
         // Explicit embedding and override levels
         {
            // embeddingLevel is the level of the last ordinary char and is given to control chars;
            // runLevel is the level the next ordinary char gets.
            int embeddingLevel = bidi.baseLevel;
            // 0 means no override, 1 forces ordinary chars to type 1, and 2 forces them to type 0.
            int overriding = 0;
            // The override status saved at each push. Writes go into Overrides.statuses itself
            // until it fills; then it is replaced by a copy twice as large, or of length 4 if it
            // was empty.
            int[] statuses = app.bidi.Overrides.statuses;
            // Holds the runLevel saved at each push; it grows and shrinks together with
            // stackStatuses.
            IntStack embeddingStack = new IntStack();
            {
               int stackStatuses = 0;
               int runLevel = embeddingLevel;
               for ( int i = 0; i < bidi.packedChars.length; i++ ) {
                  int type = (int)bidi.getProperty(i, 2);
                  if ( type == 17 || type == 18 ) {
                     bidi.setLevel(i, embeddingLevel);
                     // At runLevel 60 or more the push is dropped entirely, but the char still
                     // gets embeddingLevel.
                     if ( runLevel < 60 ) {
                        embeddingStack.push(runLevel);
                        if ( statuses.length == stackStatuses ) {
                           int[] newStatuses = new int[statuses.length == 0 ? 4 : statuses.length * 2];
                           app.bidi.ArrayUtil.copy(statuses, 0, newStatuses, 0, stackStatuses);
                           statuses = newStatuses;
                        }
                        statuses[stackStatuses++] = overriding;
                        // The next odd level above runLevel: 0 gives 1, 1 gives 3, 2 gives 3.
                        runLevel = runLevel + 1 | 1;
                        overriding = type == 17 ? 0 : 1;
                     }
                  } else
                     if ( type == 15 || type == 16 ) {
                        bidi.setLevel(i, embeddingLevel);
                        // The cap is one lower than for odd pushes because the next even level can
                        // be two above.
                        if ( runLevel < 59 ) {
                           embeddingStack.push(runLevel);
                           if ( statuses.length == stackStatuses ) {
                              int[] newStatuses = new int[statuses.length == 0 ? 4 : statuses.length * 2];
                              app.bidi.ArrayUtil.copy(statuses, 0, newStatuses, 0, stackStatuses);
                              statuses = newStatuses;
                           }
                           statuses[stackStatuses++] = overriding;
                           // The next even level above runLevel: 0 gives 2, 1 gives 2, 2 gives 4.
                           runLevel = (runLevel | 1) + 1;
                           overriding = type == 15 ? 0 : 2;
                        }
                     }
                  // Type 10 chars get their level below. Explicit controls and type 9 chars take
                  // the level of the preceding content and become type 9, which the later passes
                  // skip.
                  if ( type != 10 ) {
                     if ( BidiParagraph2.isExplicitControl(bidi.getChar(i)) || type == 9 ) {
                        bidi.setLevel(i, embeddingLevel);
                        bidi.setType(i, 9);
                     } else {
                        bidi.setLevel(i, runLevel);
                        // Inside an override an ordinary char loses its own type.
                        if ( overriding == 2 ) {
                           bidi.setType(i, 0);
                        } else
                           if ( overriding == 1 ) {
                              bidi.setType(i, 1);
                           }
                        // A push char that is not an explicit control also lands here and gets the
                        // new runLevel.
                        embeddingLevel = runLevel;
                     }
                  }
                  // Type 14 restores the level and override saved by the matching push. With
                  // nothing pushed it changes nothing, and its own char keeps the level it got
                  // above.
                  if ( type == 14 ) {
                     int position = embeddingStack.size;
                     if ( position > 0 ) {
                        --position;
                        runLevel = embeddingStack.get(position);
                        embeddingStack.setSize(embeddingStack.size - 1);
                        // stackStatuses and the stack size move together, so this fires only if
                        // they fall out of step.
                        if ( stackStatuses == 0 ) {
                           throw new IllegalStateException("The stack is empty.");
                        }
                        --stackStatuses;
                        overriding = statuses[stackStatuses];
                        statuses[stackStatuses] = 0;
                     }
                  }
                  // A type 10 char gets the base level and drops every open embedding and
                  // override, so the chars after it start again from the base level.
                  if ( type == 10 ) {
                     bidi.setLevel(i, bidi.baseLevel);
                     runLevel = bidi.baseLevel;
                     embeddingStack.clear();
                     app.bidi.ArrayUtil.clear(statuses, 0, stackStatuses);
                     stackStatuses = 0;
                     overriding = 0;
                  }
               }
            }
         }
         // Splitting into runs of one level and resolving weak and neutral types
         {
            ArrayList<BidiParagraph2.LevelRun> levelRuns = new ArrayList<>();
            // p jumps to end each time, so the level runs cover the array without gaps or overlap.
            for ( int p = 0; p < bidi.packedChars.length; ) {
               int runLevel = (int)bidi.getProperty(p, 3);
               int end;
               for ( end = p + 1; end < bidi.packedChars.length && (int)bidi.getProperty(end, 3) == runLevel; ++ end ) {
                  ;
               }
               // The neighbour search skips type 9 chars so that controls do not decide the
               // context; past either end of the array the base level is used.
               int prevLevel = bidi.baseLevel;
               for ( int i = p - 1; i >= 0; --i ) {
                  if ( (int)bidi.getProperty(i, 2) == 9 ) {
                     continue;
                  }
                  prevLevel = (int)bidi.getProperty(i, 3);
                  break;
               }
               int nextLevel = bidi.baseLevel;
               for ( int i = end; i < bidi.packedChars.length; ++i ) {
                  if ( (int)bidi.getProperty(i, 2) == 9 ) {
                     continue;
                  }
                  nextLevel = (int)bidi.getProperty(i, 3);
                  break;
               }
               // sos and eos are parities, 0 or 1, of the higher of the two levels. A run at level
               // 1 after level 2 gives max 2 and sos 0.
               int sos = BidiParagraph2.parityOf(Math.max(prevLevel, runLevel));
               int eos = BidiParagraph2.parityOf(Math.max(nextLevel, runLevel));
               {
                  levelRuns.add(new BidiParagraph2.LevelRun(p, end, sos, eos, runLevel));
               }
               p = end;
            }
            for ( BidiParagraph2.LevelRun levelRun : levelRuns ) {
               {
                  {
                     // Each type 8 char takes the type of the last earlier char that is neither
                     // type 8 nor type 9, or sos at the run start, so a chain of type 8 chars all
                     // get the same type.
                     if ( bidi.hasMarks ) {
                        int prevType = levelRun.sos;
                        for ( int i = levelRun.start; i < levelRun.end; ++i ) {
                           int type = (int)bidi.getProperty(i, 2);
                           if ( type == 8 ) {
                              bidi.setType(i, prevType);
                           } else
                              if ( type == 9 ) {
                                 continue;
                              } else {
                                 prevType = type;
                              }
                        }
                     }
                  }
                  {
                     {
                        // Tracks the last of types 0, 1 and 2: a type 3 char after type 2 becomes
                        // type 6, otherwise it stays 3. The state starts at 3 whatever sos is.
                        int state = 3;
                        for ( int i = levelRun.start; i < levelRun.end; ++i ) {
                           switch ( (int)bidi.getProperty(i, 2) ) {
                              case 0 : 
                              case 1 : 
                                 state = 3;
                                 break;
                              case 2 : 
                                 state = 6;
                                 break;
                              case 3 : 
                                 bidi.setType(i, state);
                                 break;
                              default : 
                                 break;
                           }
                        }
                     }
                     {
                        // This must follow the pass above, which uses the type 2 chars as markers.
                        if ( bidi.hasArabic ) {
                           for ( int i = levelRun.start; i < levelRun.end; ++i ) {
                              if ( (int)bidi.getProperty(i, 2) == 2 ) {
                                 bidi.setType(i, 1);
                              }
                           }
                        }
                     }
                     {
                        {
                           int prevType;
                           // The first and last chars of a level run are never joined, since each
                           // lacks a neighbour on one side.
                           for ( int i = levelRun.start + 1; i < levelRun.end - 1; ++i ) {
                              if ( (int)bidi.getProperty(i, 2) != 4 && (int)bidi.getProperty(i, 2) != 7 ) {
                                 continue;
                              }
                              int type = (int)bidi.getProperty(i, 2);
                              int left = i - 1;
                              while ( left >= levelRun.start && (int)bidi.getProperty(left, 2) == 9 )
                               {
                                 --left;
                              }
                              if ( left < levelRun.start ) {
                                 continue;
                              }
                              prevType = (int)bidi.getProperty(left, 2);
                              // A type 4 char joins only two type 3 chars; a type 7 char also
                              // joins two type 6 chars. The right neighbour must match the left.
                              if ( prevType != 3 && (prevType != 6 || type != 7) ) {
                                 continue;
                              }
                              int right = i + 1;
                              while ( right < levelRun.end && (int)bidi.getProperty(right, 2) == 9 )
                               {
                                 ++right;
                              }
                              if ( right < levelRun.end && (int)bidi.getProperty(right, 2) == prevType ) {
                                 boolean hasNonIsolated = false;
                                 // With preferEuropeanNumbers, a + - or / char is joined only when
                                 // every char from left to right comes from an isolated run or is
                                 // a mark.
                                 if ( bidi.preferEuropeanNumbers && BidiParagraph2.isEuropeanSeparator(bidi.getChar(i)) ) {
                                    for ( int k = left; k <= right; ++k ) {
                                       if ( bidi.getProperty(k, 4) == 0 ) {
                                          hasNonIsolated = true;
                                          break;
                                       }
                                    }
                                 }
                                 if ( !hasNonIsolated ) {
                                    // Everything strictly between left and right, type 9 chars
                                    // included, takes prevType: types 3, 4, 3 become 3, 3, 3.
                                    for ( left++; left <= right - 1; left++ ) {
                                       bidi.setType(left, prevType);
                                    }
                                 }
                              }
                           }
                        }
                     }
                     {
                        // A stretch of type 5 and type 9 chars that holds at least one type 5
                        // becomes type 3 when the char before or after it is type 3. sos and eos
                        // are 0 or 1, so at a run edge only the inner neighbour can match.
                        for ( int i = levelRun.start; i < levelRun.end; i++ ) {
                           if ( (int)bidi.getProperty(i, 2) == 5 || (int)bidi.getProperty(i, 2) == 9 ) {
                              int stretchStart = i;
                              boolean nonSeparator = (int)bidi.getProperty(i, 2) == 9;
                              // The loop leaves i on the first char past the stretch, and the
                              // outer ++ then skips that char, which is neither type 5 nor type 9.
                              for ( ; i < levelRun.end && ((int)bidi.getProperty(i, 2) == 5 || (int)bidi.getProperty(i, 2) == 9); ++ i )
                               {
                                 if ( (int)bidi.getProperty(i, 2) != 9 ) {
                                    nonSeparator = false;
                                 }
                              }
                              if ( !nonSeparator ) {
                                 {
                                    int neighbourType = stretchStart == levelRun.start ? levelRun.sos : (int)bidi.getProperty(stretchStart - 1, 2);
                                    if ( neighbourType != 3 ) {
                                       neighbourType = i == levelRun.end ? levelRun.eos : (int)bidi.getProperty(i, 2);
                                    }
                                    if ( neighbourType == 3 ) {
                                       while ( stretchStart < i ) {
                                          bidi.setType(stretchStart++, 3);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                     {
                        {
                           // Any remaining stretch of types 4, 5, 7 and 9 becomes type 13 unless
                           // it is made only of type 9 chars. i is not moved to end, so the next
                           // chars are visited again and are skipped as type 13 by then.
                           for ( int i = levelRun.start; i < levelRun.end; i++ ) {
                              int type = (int)bidi.getProperty(i, 2);
                              if ( BidiParagraph2.isNumericSeparator((int)bidi.getProperty(i, 2)) ) {
                                 boolean nonSeparator = type == 9;
                                 int end = i + 1;
                                 while ( end < levelRun.end && BidiParagraph2.isNumericSeparator((int)bidi.getProperty(end, 2)) )
                                  {
                                    if ( (int)bidi.getProperty(end, 2) != 9 ) {
                                       nonSeparator = false;
                                    }
                                    end++;
                                 }
                                 if ( !nonSeparator ) {
                                    for ( int j = i; j < end; j++ ) {
                                       bidi.setType(j, 13);
                                    }
                                 }
                              }
                           }
                        }
                     }
                     {
                        {
                           // A type 3 char becomes type 0 when the last strong type before it in
                           // the run is 0, or when there is none and sos is 0; otherwise it stays
                           // 3. With sos 1, the types 0 then 3 give 0 and 0.
                           int state = levelRun.sos == 0 ? 0 : 3;
                           for ( int i = levelRun.start; i < levelRun.end; i++ ) {
                              int type = (int)bidi.getProperty(i, 2);
                              if ( type == 1 ) {
                                 state = 3;
                              } else
                                 if ( type == 0 ) {
                                    state = 0;
                                 } else
                                    if ( type == 3 ) {
                                       bidi.setType(i, state);
                                    }
                           }
                        }
                     }
                     {
                        {
                           // Each neutral stretch takes the type on both sides when they agree,
                           // otherwise the parity of the run's level; types 6 and 3 count as 1 on
                           // either side. At level 0, types 1, neutral, 3 give 1 and 1, so the
                           // neutral becomes 1, while types 0, neutral, 1 give 0.
                           for ( int i = levelRun.start; i < levelRun.end; ++i ) {
                              if ( !BidiParagraph2.isNeutralType((int)bidi.getProperty(i, 2)) ) {
                                 continue;
                              }
                              int pi = i;
                              while ( i < levelRun.end && BidiParagraph2.isNeutralType((int)bidi.getProperty(i, 2)) )
                               {
                                 ++i;
                              }
                              int sos = pi == levelRun.start ? levelRun.sos : (int)bidi.getProperty(pi - 1, 2) == 6 || (int)bidi.getProperty(pi - 1, 2) == 3 ? 1 : (int)bidi.getProperty(pi - 1, 2);
                              int eos = i == levelRun.end ? levelRun.eos : (int)bidi.getProperty(i, 2) == 6 || (int)bidi.getProperty(i, 2) == 3 ? 1 : (int)bidi.getProperty(i, 2);
                              if ( sos != eos ) {
                                 sos = BidiParagraph2.parityOf(levelRun.level);
                              }
                              while ( pi < i ) {
                                 bidi.setType(pi++, sos);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Implicit levels
         {
            {
               // On an even level, type 1 adds 1 and types 6 and 3 add 2; on an odd level, types
               // 0, 6 and 3 add 1. Level 0 with type 3 becomes 2, level 1 with type 0 becomes 2,
               // and all other types keep their level.
               for ( int i = 0; i < bidi.packedChars.length; i++ ) {
                  int dirType = (int)bidi.getProperty(i, 2);
                  int runLevel = (int)bidi.getProperty(i, 3);
                  if ( runLevel % 2 == 0 ) {
                     if ( dirType == 1 ) {
                        runLevel += 1;
                     } else
                        if ( dirType == 6 || dirType == 3 ) {
                           runLevel += 2;
                        } else {
                           continue;
                        }
                  } else {
                     if ( dirType == 0 || dirType == 6 || dirType == 3 ) {
                        runLevel += 1;
                     } else {
                        continue;
                     }
                  }
                  bidi.setLevel(i, runLevel);
               }
            }
         }
         // Separators and the spaces before them get the base level
         {
            int pos;
            {
               // runLevel follows the level of the last char that is neither a control nor of
               // class 9, starting from the base level.
               int runLevel = bidi.baseLevel;
               {
                  for ( int i = 0; i < bidi.packedChars.length; i++ ) {
                     // The class is read afresh from BidiClasses because the stored type field has
                     // been rewritten by the passes above.
                     int dirType = app.bidi.BidiClasses.typeOf(bidi.getChar(i));
                     switch ( dirType ) {
                        case 10 : 
                        case 11 : 
                           // A type 10 or 11 char gets the base level, and so does each class 12,
                           // class 9 or control char directly before it, walking back until
                           // another class appears.
                           bidi.setLevel(i, bidi.baseLevel);
                           pos = i - 1;
                           while ( pos >= 0 ) {
                              int prevType = app.bidi.BidiClasses.typeOf(bidi.getChar(pos));
                              if ( prevType == 12 || prevType == 9 || BidiParagraph2.isExplicitControl(bidi.getChar(pos)) ) {
                                 bidi.setLevel(pos--, bidi.baseLevel);
                              } else {
                                 break;
                              }
                           }
                           break;
                        default : 
                           break;
                     }
                     // This runs after the separator reset, so the controls after a separator
                     // inherit its base level.
                     if ( BidiParagraph2.isExplicitControl(bidi.getChar(i)) || dirType == 9 ) {
                        bidi.setLevel(i, runLevel);
                     } else {
                        runLevel = (int)bidi.getProperty(i, 3);
                     }
                  }
               }
            }
            {
               // Chars of class 12 or 9 and controls at the very end of the array also drop to the
               // base level.
               pos = bidi.packedChars.length - 1;
               while ( pos >= 0 ) {
                  int dirType = app.bidi.BidiClasses.typeOf(bidi.getChar(pos));
                  if ( dirType == 12 || dirType == 9 || BidiParagraph2.isExplicitControl(bidi.getChar(pos)) ) {
                     bidi.setLevel(pos--, bidi.baseLevel);
                  } else {
                     break;
                  }
               }
            }
         }
         // Reversing the runs of odd level and the order of the runs
         {
            if ( bidi.reverseRuns ) {
               {
                  long[] newChars = new long[bidi.packedChars.length];
                  int runLength = 0;
                  int runStart = 0;
                  // The extra step with level -1 flushes the last run. The first level change sees
                  // runLength 0 and copies nothing.
                  for ( int runLevel = -1, i = 0; i < bidi.packedChars.length + 1; i += 1 ) {
                     int level = i < bidi.packedChars.length ? (int)bidi.getProperty(i, 3) : -1;
                     if ( level != runLevel ) {
                        if ( runLength > 0 ) {
                           {
                              // An odd-level run is reversed in place, and each char is replaced
                              // by its Mirrors.mirror result when that differs from the char.
                              if ( runLevel % 2 == 1 ) {
                                 app.bidi.ArrayUtil.reverse(bidi.packedChars, runStart, runLength);
                                 for ( int j = runStart; j < runStart + runLength; j++ ) {
                                    char ch = bidi.getChar(j);
                                    char m = app.bidi.Mirrors.mirror(ch);
                                    if ( m != ch ) {
                                       bidi.setField(j, 0, m);
                                    }
                                 }
                              }
                              // A run that ends just before index i is copied to start at length -
                              // i, so the runs land in reverse order. With length 5 and runs [0,2)
                              // and [2,5), the first goes to 3..4 and the second to 0..2.
                              app.bidi.ArrayUtil.copy(bidi.packedChars, runStart, newChars, newChars.length - i, runLength);
                           }
                        }
                        runLevel = level;
                        runStart = i;
                        runLength = 0;
                     }
                     runLength += 1;
                  }
                  bidi.packedChars = newChars;
               }
            }
         }
         // Even-level runs of numbers and the signs between them get the level of the neighbouring runs
         {
            if ( bidi.reorderSegments ) {
               {
                  {
                     // count is the number of non-control chars in the current run, and si is the
                     // run's first index, controls included.
                     int count = 0, si = 0;
                     boolean hasNumber = false;
                     boolean hasOther = false;
                     boolean hasEuropeanSeparator = false;
                     int prevLevel = -1;
                     int prevRunLevel = -1;
                     for ( int i = 0; i < bidi.packedChars.length + 1; i++ ) {
                        // Sentinel U+FFFF with level -1 forces a final run change.
                        char ch = i < bidi.packedChars.length ? bidi.getChar(i) : '\uFFFF';
                        int runLevel = i < bidi.packedChars.length ? (int)bidi.getProperty(i, 3) : -1;
                        // Explicit controls are skipped entirely: they neither end a run nor count
                        // in it.
                        if ( BidiParagraph2.isExplicitControl(ch) ) {
                           continue;
                        }
                        if ( runLevel != prevLevel ) {
                           // A run qualifies when it is on an even level and holds at least one
                           // class 3 or 6 char, with every other char being + - /, ',', '.', ':'
                           // or U+060C.
                           if ( hasNumber && !hasOther ) {
                              // With levels 1, 2, 1 and a numeric middle run, max(min(2,1),
                              // min(2,1)) = 1, so the run drops to 1. As the first run before
                              // level 1, max(min(2,-1), min(2,1)) = 1. For a run alone in the
                              // array both neighbours are -1, resolvedLevel is -1, and the level
                              // stays.
                              int resolvedLevel = Math.max(Math.min(prevLevel, prevRunLevel), Math.min(prevLevel, runLevel));
                              // Taking the min with prevLevel means a run can only be lowered,
                              // never raised.
                              int l = resolvedLevel >= 0 ? Math.min(resolvedLevel, prevLevel) : prevLevel;
                              // j walks the run's chars from si, passing over the explicit
                              // controls that count leaves out.
                              if ( l != prevLevel ) {
                                 for ( int k = 0, j = si; k < count; j++ ) {
                                    if ( !BidiParagraph2.isExplicitControl(bidi.getChar(j)) ) {
                                       bidi.setLevel(j, l);
                                       k++;
                                    }
                                 }
                              }
                              // Flag field 1 marks a run that moved to an odd level and held a + -
                              // or / char; segment building turns the flag into boundaryStart and
                              // boundaryEnd.
                              if ( l % 2 == 1 && hasEuropeanSeparator ) {
                                 for ( int k = 0, j = si; k < count; j++ ) {
                                    if ( !BidiParagraph2.isExplicitControl(bidi.getChar(j)) ) {
                                       bidi.setField(j, 1, 1L);
                                       k++;
                                    }
                                 }
                              }
                           }
                           si = i;
                           // prevRunLevel holds the previous run's level as it was before any
                           // lowering.
                           prevRunLevel = prevLevel;
                           prevLevel = runLevel;
                           count = 0;
                           hasOther = false;
                           hasEuropeanSeparator = false;
                           hasNumber = false;
                        }
                        count++;
                        // Only even-level runs collect these facts, so odd-level runs never
                        // qualify.
                        if ( prevLevel % 2 == 0 ) {
                           int type = app.bidi.BidiClasses.typeOf(ch);
                           if ( type == 3 || type == 6 ) {
                              hasNumber = true;
                           } else
                              if ( BidiParagraph2.isEuropeanSeparator(ch) ) {
                                 hasEuropeanSeparator = true;
                              } else
                                 if ( ch != ',' && ch != '.' && ch != ':' && ch != '\u060C' ) {
                                    hasOther = true;
                                 }
                        }
                     }
                  }
               }
            }
         }
         bidi.resolved = true;
      }
      if ( bidi.resolved ) {
         // Building segments of equal level, source run index and flag
         {
            ArrayList<app.bidi.Segment> segments = new ArrayList<>();
            long attrLevel = BidiParagraph2.fieldMasks[3];
            long attrRunIndex = BidiParagraph2.fieldMasks[5];
            long attrBoundaryStart = BidiParagraph2.fieldMasks[1];
            // A new segment starts whenever the level, the source run index or the flag changes;
            // type and isolated are not part of the key.
            long mask = attrLevel | attrRunIndex | attrBoundaryStart;
            StringBuilder sb = new StringBuilder();
            int eStart = 0;
            // prevProps starts at 0, so a first char whose three fields are all 0 does not flush;
            // this does no harm because sb is still empty.
            long prevProps = 0;
            long props = 0;
            int i = 0;
            for ( ; i <= bidi.packedChars.length; i++ ) {
               {
                  char ch = i < bidi.packedChars.length ? bidi.getChar(i) : '\uFFFF';
                  // Controls are dropped from the text and do not break a segment.
                  if ( BidiParagraph2.isExplicitControl(ch) ) {
                     continue;
                  }
                  // At the end, ~prevProps always differs from prevProps and forces the last
                  // flush; the sentinel appended afterwards is never emitted.
                  props = i >= bidi.packedChars.length ? ~prevProps : bidi.packedChars[i] & mask;
                  if ( props != prevProps ) {
                     if ( sb.length() > 0 ) {
                        {
                           app.bidi.Segment segment = new app.bidi.Segment(sb.toString(), (int)bidi.getProperty(eStart, 3), (int)bidi.getProperty(eStart, 5));
                           // The type, level and run index of a segment come from its first char.
                           segment.type = (int)bidi.getProperty(eStart, 2);
                           if ( bidi.getProperty(eStart, 1) != 0 ) {
                              segment.boundaryStart = segment.boundaryEnd = true;
                           }
                           segments.add(segment);
                        }
                     }
                     sb.setLength(0);
                     eStart = i;
                     prevProps = props;
                  }
                  sb.append(ch);
               }
            }
            app.bidi.Segment[] segs = segments.toArray(new app.bidi.Segment[0]);
            if ( bidi.reorderSegments ) {
               {
                  {
                     int baseLevel = bidi.baseLevel;
                     app.bidi.Segment[] buffer = segs;
                     int levelMin = java.lang.Integer.MAX_VALUE;
                     {
                        int levelMax = java.lang.Integer.MIN_VALUE;
                        int j = 0;
                        for ( int length = buffer.length; j < length; j++ ) {
                           app.bidi.Segment segment = buffer[j];
                           levelMin = Math.min(levelMin, segment.level);
                           levelMax = Math.max(levelMax, segment.level);
                        }
                        int level = levelMax;
                        // Works from the highest level down to one above the lowest: at each
                        // level, every maximal stretch of segments at or above it goes through
                        // reverseRange, which reorders by parity groups rather than one segment at
                        // a time.
                        while ( level > levelMin ) {
                           {
                              {
                                 int count = 0, st = 0;
                                 for ( int k = 0; k <= buffer.length; k++ ) {
                                    // The step k == buffer.length closes the last stretch, and so
                                    // does a segment below the level; reverseRange ignores counts
                                    // below 2.
                                    if ( k < buffer.length && buffer[k].level >= level ) {
                                       if ( count == 0 ) {
                                          st = k;
                                       }
                                       ++count;
                                    } else {
                                       BidiParagraph2.reverseRange(buffer, st, count);
                                       count = 0;
                                       st = k;
                                    }
                                 }
                              }
                           }
                           level--;
                        }
                     }
                     {
                        // When the lowest level's parity differs from the base level's, the whole
                        // array is rearranged once more. With no segments, levelMin stays
                        // Integer.MAX_VALUE and the call gets count 0.
                        if ( levelMin % 2 != baseLevel % 2 ) {
                           BidiParagraph2.reverseRange(buffer, 0, buffer.length);
                        }
                     }
                  }
               }
            }
            return segs;
         }
      }
      return new app.bidi.Segment[0];
   }

   /**
    * The three chars that the separator and number-run passes treat as European separators.
    */
   public static boolean isEuropeanSeparator( char ch ) {
      return ch == '+' || ch == '-' || ch == '/';
   }

   /**
    * U+202A to U+202E: the Unicode LRE, RLE, PDF, LRO and RLO formatting chars.
    */
   public static boolean isExplicitControl( char ch ) {
      return ch == '\u202A' || ch == '\u202B' || ch == '\u202D' || ch == '\u202E' || ch == '\u202C';
   }

   /**
    * Returns 1 for any odd level, negative ones included, since -1 % 2 is -1 and not 0.
    */
   public static int parityOf( int level ) {
      return level % 2 == 0 ? 0 : 1;
   }

   /**
    * The types that the neutral pass resolves from their context.
    */
   public static boolean isNeutralType( int type ) {
      return type == 12 || type == 13 || type == 10 || type == 11 || type == 9;
   }

   /**
    * The types whose stretches the pass before the type 3 rewrite turns into type 13.
    */
   public static boolean isNumericSeparator( int type ) {
      return type == 4 || type == 5 || type == 7 || type == 9;
   }

   public final char getChar( int index ) {
      return (char)getProperty(index, 0);
   }

   /**
    * The unsigned shift keeps field 0, which sits in the top bits, from sign-extending, so U+FFFF
    * reads back as 65535.
    */
   public final long getProperty( int index, int propertyId ) {
      return (packedChars[index] & BidiParagraph2.fieldMasks[propertyId]) >>> BidiParagraph2.fieldShifts[propertyId];
   }

   public final void setLevel( int index, int level ) {
      setField(index, 3, level);
   }

   public final void setType( int index, int dirType ) {
      setField(index, 2, dirType);
   }

   /**
    * A value wider than its field is cut to the field's low bits: 0x1FF written to the 8-bit level
    * field stores 0xFF.
    */
   public final void setField( int index, int propertyId, long value ) {
      // XOR with all ones inverts the mask, so only this field's bits are cleared.
      long cleared_field = packedChars[index] & (BidiParagraph2.fieldMasks[propertyId] ^ 0xFFFFFFFFFFFFFFFFL);
      long value_field = (value << BidiParagraph2.fieldShifts[propertyId]) & BidiParagraph2.fieldMasks[propertyId];
      packedChars[index] = cleared_field | value_field;
   }

   /**
    * A maximal stretch [start, end) of equal level; sos and eos are the parities, 0 or 1, that
    * stand for the type beyond its start and its end.
    */
   public static final class LevelRun {

      public int start;

      public int end;

      public int sos;

      public int eos;

      public int level;

      public LevelRun( int start, int end, int sos, int eos, int level ) {
         this.start = start;
         this.end = end;
         this.sos = sos;
         this.eos = eos;
         this.level = level;
      }

   }

   /**
    * Builds the control chars that lead from the levels startLevels to the levels endLevels:
    * a PDF for each level closed, then an LRE or RLE for each level opened.
    * @param startLevels The levels before the current run
    * @param endLevels The levels after the current run
    */
   public static char[] buildTransitionMarks( app.bidi.LevelList startLevels, app.bidi.LevelList endLevels ) {
      char[] ret;
      int index = 0;
      int i = 0;
      // Finds the common prefix of the two level lists; only the levels after it need marks.
      for ( ; i < startLevels.levels.length && i < endLevels.levels.length && startLevels.levels[i] == endLevels.levels[i]; i++ ) {
         ;
      }
      int startCount = startLevels.levels.length - i;
      int endCount = endLevels.levels.length - i;
      ret = new char[startCount + endCount];
      // One PDF for each start level past the prefix, then one opener for each end level past it.
      // Start [0,1] and end [0,0,1] share one level, giving PDF, LRE, RLE.
      for ( i = startLevels.levels.length - startCount; i < startLevels.levels.length; i += 1 ) {
         ret[index++] = '\u202C';
      }
      for ( i = endLevels.levels.length - endCount; i < endLevels.levels.length; i += 1 ) {
         int c = endLevels.levels[i];
         // Level 0 maps to LRE and level 1 to RLE; any other value throws.
         switch ( c ) {
            case 0 : 
               ret[index++] = '\u202A';
               break;
            case 1 : 
               ret[index++] = '\u202B';
               break;
            default : 
               throw new java.lang.IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: level");
         }
      }
      return ret;
   }

   /**
    * Builds the PDF control chars that close all levels of paragraphLevels.
    * @param paragraphLevels The levels to close
    */
   public static char[] buildTrailingMarks( app.bidi.LevelList paragraphLevels ) {
      char[] ret;
      int index = 0;
      int[] endLevels = new int[0];
      int i = 0;
      // endLevels is empty, so no prefix matches and the second loop never runs. The result is one
      // PDF per level: [1,0] gives PDF, PDF.
      for ( ; i < paragraphLevels.levels.length && i < endLevels.length && paragraphLevels.levels[i] == endLevels[i]; i++ ) {
         ;
      }
      int startCount = paragraphLevels.levels.length - i;
      int endCount = endLevels.length - i;
      ret = new char[startCount + endCount];
      for ( i = paragraphLevels.levels.length - startCount; i < paragraphLevels.levels.length; i += 1 ) {
         ret[index++] = '\u202C';
      }
      for ( i = endLevels.length - endCount; i < endLevels.length; i += 1 ) {
         int c = endLevels[i];
         switch ( c ) {
            case 0 : 
               ret[index++] = '\u202A';
               break;
            case 1 : 
               ret[index++] = '\u202B';
               break;
            default : 
               throw new java.lang.IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: level");
         }
      }
      return ret;
   }

}
