// Stand-in for the maker's com.stark.pdf.lib.model.IPdf2ImgListener (not served): hears a PDF's
// conversion to images start and end (with the count and paths of the images made).
package com.stark.pdf.lib.model;

import java.util.List;

public interface IPdf2ImgListener {
    void onStart();

    void onEnd(int count, List<String> imagePaths);
}
