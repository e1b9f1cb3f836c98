// Stand-in for rtf-to-html's RTF2HTMLConverter (org.bbottema:rtf-to-html, not served): turns an RTF text into HTML.
package org.bbottema.rtftohtml;

public interface RTF2HTMLConverter {
    String rtf2html(String rtf);
}
