/*
 * Splits a composite layout element whose children together are wider than maxWidth into a
 * MultiLineElement of lines. Each child goes through placeElement, which threads a running offset
 * and recurses into composite children that do not fit. Elements are not committed at once:
 * non-breakable ones wait in queuedElements and the newest breakable one waits as breakCandidate.
 * flushLine moves them into a line once a break point is settled, and these fields carry state
 * between calls.
 */
package app.document.io;

import app.bidi.CollectionUtils;
import app.bidi.RegexPattern;

import java.util.ArrayList;

/**
 * Splits composite layout elements into lines that fit into a maximum width.
 */
public final class LineLayout {
	public ArrayList<LayoutElement> queuedElements = new ArrayList<LayoutElement>();
	public float queuedWidth;

	/**
	 * NaN turns splitting off.
	 */
	public float maxWidth = Float.NaN;

	/**
	 * Set by a breakable text holding a comparison sign; it keeps later elements pending and is
	 * cleared once an overflow places a line break.
	 */
	public boolean pendingBreak;

	public LineLayout(float maxWidth) {
		this.maxWidth = maxWidth;
	}

	public final void addElement(LayoutElement layoutElement) {

		// Children are measured before their widths are summed, because the sum reads
		// metrics.width.
		boolean split = !Float.isNaN(maxWidth) && layoutElement.children.size() > 1;
		if (split) {
			float layoutElementWidth = 0;
			for (LayoutElement e : layoutElement.children) {
				e.measure();
				layoutElementWidth += e.metrics.width;
			}
			split = layoutElementWidth > maxWidth;
		}

		if (split) {
			ParagraphNode paragraph = layoutElement.paragraph;
			LayoutParams params = layoutElement.params;
			MultiLineElement parentElement = new MultiLineElement(params, paragraph);

			LayoutElement element = new LayoutElement(params, paragraph);
			element.indent = 60.0F;
			parentElement.insertChild(element, 0);
			float offset = 0;
			for (LayoutElement e : layoutElement.children) {

				offset = placeElement(offset, e, parentElement, true);
			}

			// What is still pending, the candidate included, goes onto the last line before the
			// original children are replaced.
			flushLine(parentElement.getCurrentLine(), true);
			layoutElement.children.clear();
			layoutElement.children.add(parentElement);
		}
	}

	public final float placeElement(float offset, LayoutElement layoutElement, MultiLineElement parentElement,
		boolean applyLeftMargin) {

		float newOffset;

		// A composite that would reach maxWidth is broken up and its children placed one by one;
		// anything else is placed whole.
		if (!(offset + layoutElement.metrics.width < maxWidth) && layoutElement.isComposite()) {

			// With pending content at a nonzero offset, the queued elements start a new line at
			// the indent of parentElement's first line; the candidate stays pending.
			if (offset > 0 && pendingWidth() > 0 && applyLeftMargin && breakCandidate != null) {
				ParagraphNode paragraph = parentElement.paragraph;
				LayoutParams params = parentElement.params;
				LayoutElement indentElement = new LayoutElement(params, paragraph);
				indentElement.indent = 0;
				parentElement.addChild(indentElement);
				float indent = parentElement.children.get(0).children.get(0).indent;
				offset = indent + flushLine(indentElement, false);
			}

			newOffset = offset;

			for (LayoutElement e : layoutElement.children) {
				newOffset = placeElement(newOffset, e, parentElement, false);
			}
		} else {
			ParagraphNode paragraph = parentElement.paragraph;
			LayoutParams params = parentElement.params;
			LayoutElement firstIndent = parentElement.children.get(0).children.get(0);
			LayoutElement indentElement = parentElement.getCurrentLine();

			// On overflow, the queued part goes onto the current line if it still fits and a
			// candidate exists, else onto a new line. Then the candidate joins the element, on
			// another new line if both would not fit. With maxWidth 100, offset 70, queued 10,
			// candidate 8 and element 25, the queue stays at 80 and the candidate and element
			// start a new line.
			if (offset + pendingWidth() + layoutElement.metrics.width
				> maxWidth) {
				if (offset + pendingWidth() < maxWidth && breakCandidate != null) {
					newOffset = offset + flushLine(indentElement, false);
				} else {
					indentElement = new LayoutElement(params, paragraph);
					indentElement.indent = 0;
					parentElement.addChild(indentElement);
					newOffset = firstIndent.indent + flushLine(indentElement, false);
				}

				if (candidateWidth + newOffset + layoutElement.metrics.width
					> maxWidth) {
					indentElement = new LayoutElement(params, paragraph);
					indentElement.indent = 0;
					parentElement.addChild(indentElement);
					newOffset = firstIndent.indent + flushLine(indentElement, true);
				} else {
					newOffset += flushLine(indentElement, true);
				}
				indentElement.addChild(layoutElement);
				newOffset += layoutElement.metrics.width;
				// An element still wider than the line clears the first-line indent.
				if (maxWidth < newOffset) {
					firstIndent.indent = 0;
				}
				pendingBreak = false;
			} else if (!layoutElement.breakable && !pendingBreak) {
				newOffset = offset + flushLine(indentElement, true);
				indentElement.addChild(layoutElement);
				newOffset += layoutElement.metrics.width;
			} else {
				// Otherwise the element stays pending: a breakable one becomes the break
				// candidate, and a non-breakable one is queued in queuedElements.
				newOffset = offset;
				if (breakCandidate != null) {
					CollectionUtils.addItem(queuedElements, breakCandidate);
					breakCandidate = null;
					queuedWidth += candidateWidth;
					candidateWidth = 0;
				}

				if (layoutElement.breakable) {
					breakCandidate = layoutElement;
					candidateWidth = layoutElement.metrics.width;

					boolean pending = pendingBreak;
					if (layoutElement instanceof TextElement) {
						String text = ((TextElement) layoutElement).text;
						if (FOLLOWING_CHARS.isMatch(text))
							pending = true;
					}

					pendingBreak |= pending;
				} else {
					CollectionUtils.addItem(queuedElements, layoutElement);
					queuedWidth += layoutElement.metrics.width;
				}
			}
		}
		return newOffset;
	}

	/**
	 * Comparison and relation signs such as =, < or ≤.
	 */
	public static RegexPattern FOLLOWING_CHARS = new RegexPattern("[<=>≃≄≇≈≉≊≠≡≢≤≥≦≧≪≫]", 0);

	public float candidateWidth;
	public LayoutElement breakCandidate;

	public final float pendingWidth() {
		return queuedWidth + candidateWidth;
	}

	/**
	 * Moves the queued elements into layoutElement and returns their width. For example, queued
	 * widths 10 and 5 with a candidate of 8 return 15, or 23 when includeCandidate is set.
	 */
	public final float flushLine(LayoutElement layoutElement, boolean includeCandidate) {
		float width = queuedWidth;

		for (LayoutElement l : queuedElements) {
			layoutElement.addChild(l);
		}
		queuedElements.clear();
		queuedWidth = 0;

		if (includeCandidate && breakCandidate != null) {
			layoutElement.addChild(breakCandidate);
			breakCandidate = null;
			width += candidateWidth;
			candidateWidth = 0;
		}

		return width;
	}
}
