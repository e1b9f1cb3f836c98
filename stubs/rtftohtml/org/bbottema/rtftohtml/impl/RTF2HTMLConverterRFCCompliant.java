// Stand-in for rtf-to-html's RTF2HTMLConverterRFCCompliant (org.bbottema:rtf-to-html, not served): a small RTF reader.
// RTF that carries encapsulated HTML (\fromhtml1, as mail bodies do) gives back that HTML; other RTF gives paragraphs
// with bold, italics and underline. It decodes hex escapes (backslash, quote, hh) in the document's code page,
// Unicode escapes (backslash u N) with their fallback, escaped braces and backslashes, and leaves out ignorable
// destinations (\*\...) and tables such as fonttbl, colortbl and stylesheet.
package org.bbottema.rtftohtml.impl;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Set;

import org.bbottema.rtftohtml.RTF2HTMLConverter;

public class RTF2HTMLConverterRFCCompliant implements RTF2HTMLConverter {

    public static final RTF2HTMLConverterRFCCompliant INSTANCE = new RTF2HTMLConverterRFCCompliant();

    private static final Set<String> SKIPPED_DESTINATIONS = Set.of("fonttbl", "colortbl", "stylesheet", "info", "pict",
            "header", "headerl", "headerr", "headerf", "footer", "footerl", "footerr", "footerf", "listtable",
            "listoverridetable", "revtbl", "rsidtbl", "generator", "xmlnstbl", "themedata", "colorschememapping",
            "datastore", "latentstyles", "mmathPr", "object", "filetbl", "pgdsctbl", "fldinst", "footnote");

    @Override
    public String rtf2html(String rtf) {
        return rtf == null ? "" : new Reader(rtf).read();
    }

    /** Character and destination state of one RTF group. */
    private static final class State implements Cloneable {
        boolean skip, bold, italic, underline, htmlRtf, htmlTag;
        int uc = 1;

        State copy() {
            try {
                return (State) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final class Reader {
        private final String in;
        private int pos;
        private final StringBuilder out = new StringBuilder();
        private final Deque<State> stack = new ArrayDeque<>();
        private State st = new State();
        private boolean htmlMode, ignorableNext, inPara, openBold, openItalic, openUnderline;
        private Charset charset = Charset.forName("windows-1252");
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int fallbackLeft;

        Reader(String in) {
            this.in = in;
        }

        String read() {
            while (pos < in.length()) {
                char c = in.charAt(pos);
                if (c == '\\' && pos + 1 < in.length() && in.charAt(pos + 1) == '\'') {
                    hexByte();
                    continue;
                }
                flushBytes();
                pos++;
                if (c == '{') {
                    stack.push(st);
                    st = st.copy();
                } else if (c == '}') {
                    if (!stack.isEmpty()) st = stack.pop();
                } else if (c == '\\') {
                    control();
                } else if (c != '\r' && c != '\n') {
                    if (fallbackLeft > 0) fallbackLeft--;
                    else emit(c);
                }
            }
            flushBytes();
            if (htmlMode) return out.toString();
            endParagraph();
            return "<html><body>\n" + out + "</body></html>";
        }

        private boolean suppressed() {
            return st.skip || (htmlMode && st.htmlRtf && !st.htmlTag);
        }

        private void hexByte() {
            pos += 2;
            int end = Math.min(pos + 2, in.length());
            String hex = in.substring(pos, end);
            pos = end;
            if (fallbackLeft > 0) {
                fallbackLeft--;
                return;
            }
            try {
                if (!suppressed()) bytes.write(Integer.parseInt(hex, 16));
            } catch (NumberFormatException ignored) {
                // a broken escape gives no character
            }
        }

        private void flushBytes() {
            if (bytes.size() == 0) return;
            String text = new String(bytes.toByteArray(), charset);
            bytes.reset();
            for (int i = 0; i < text.length(); i++) emit(text.charAt(i));
        }

        private void control() {
            if (pos >= in.length()) return;
            char c = in.charAt(pos);
            if (!Character.isLetter(c)) {
                pos++;
                switch (c) {
                    case '\\': case '{': case '}': emit(c); break;
                    case '~': emit('\u00A0'); break;
                    case '_': emit('\u2011'); break;
                    case '*': ignorableNext = true; break;
                    case '\n': case '\r': paragraph(); break;
                    default: break;
                }
                return;
            }
            int start = pos;
            while (pos < in.length() && Character.isLetter(in.charAt(pos))) pos++;
            String word = in.substring(start, pos);
            Integer param = null;
            int numStart = pos;
            if (pos < in.length() && in.charAt(pos) == '-') pos++;
            while (pos < in.length() && Character.isDigit(in.charAt(pos))) pos++;
            if (pos > numStart && !(pos == numStart + 1 && in.charAt(numStart) == '-')) {
                try {
                    param = Integer.parseInt(in.substring(numStart, pos));
                } catch (NumberFormatException e) {
                    param = 0;
                }
            } else {
                pos = numStart;
            }
            if (pos < in.length() && in.charAt(pos) == ' ') pos++;
            word(word, param);
        }

        private void word(String word, Integer param) {
            boolean on = param == null || param != 0;
            if (word.equals("bin")) {
                pos = Math.min(in.length(), pos + (param == null ? 0 : Math.max(param, 0)));
                return;
            }
            if (ignorableNext) {
                ignorableNext = false;
                if (word.equals("htmltag") && htmlMode) st.htmlTag = true;
                else st.skip = true;
                return;
            }
            if (st.skip) return;
            if (!word.equals("u")) fallbackLeft = 0;
            switch (word) {
                case "fromhtml": htmlMode = on; break;
                case "ansicpg": setCodePage(param); break;
                case "uc": st.uc = param == null ? 1 : Math.max(param, 0); break;
                case "u":
                    if (param != null) {
                        emit((char) (param < 0 ? param + 65536 : param));
                        fallbackLeft = st.uc;
                    }
                    break;
                case "par": case "sect": paragraph(); break;
                case "line": lineBreak(); break;
                case "tab": if (htmlMode) emit('\t'); else emitMarkup("&emsp;"); break;
                case "b": st.bold = on; break;
                case "i": st.italic = on; break;
                case "ul": st.underline = on; break;
                case "ulnone": st.underline = false; break;
                case "plain": st.bold = st.italic = st.underline = false; break;
                case "htmlrtf": st.htmlRtf = on; break;
                case "htmltag": if (htmlMode) st.htmlTag = true; break;
                case "emdash": emit('\u2014'); break;
                case "endash": emit('\u2013'); break;
                case "bullet": emit('\u2022'); break;
                case "lquote": emit('\u2018'); break;
                case "rquote": emit('\u2019'); break;
                case "ldblquote": emit('\u201C'); break;
                case "rdblquote": emit('\u201D'); break;
                default:
                    if (SKIPPED_DESTINATIONS.contains(word)) st.skip = true;
                    break;
            }
        }

        private void setCodePage(Integer page) {
            if (page == null) return;
            for (String name : new String[] {"windows-" + page, "cp" + page, "x-windows-" + page}) {
                try {
                    charset = Charset.forName(name);
                    return;
                } catch (RuntimeException ignored) {
                    // try the next spelling of the code page's name
                }
            }
        }

        private void emit(char c) {
            if (suppressed()) return;
            if (htmlMode) {
                out.append(c);
                return;
            }
            startParagraph();
            syncFormatting();
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c); break;
            }
        }

        private void emitMarkup(String markup) {
            if (suppressed()) return;
            startParagraph();
            syncFormatting();
            out.append(markup);
        }

        private void paragraph() {
            if (suppressed()) return;
            if (htmlMode) {
                out.append("\r\n");
            } else if (inPara) {
                endParagraph();
            } else {
                out.append("<p>&nbsp;</p>\n");
            }
        }

        private void lineBreak() {
            if (suppressed()) return;
            if (htmlMode) out.append("\r\n");
            else emitMarkup("<br/>");
        }

        private void startParagraph() {
            if (inPara) return;
            out.append("<p>");
            inPara = true;
        }

        private void endParagraph() {
            if (!inPara) return;
            closeFormatting();
            out.append("</p>\n");
            inPara = false;
        }

        private void syncFormatting() {
            if (openBold == st.bold && openItalic == st.italic && openUnderline == st.underline) return;
            closeFormatting();
            if (st.bold) out.append("<b>");
            if (st.italic) out.append("<i>");
            if (st.underline) out.append("<u>");
            openBold = st.bold;
            openItalic = st.italic;
            openUnderline = st.underline;
        }

        private void closeFormatting() {
            if (openUnderline) out.append("</u>");
            if (openItalic) out.append("</i>");
            if (openBold) out.append("</b>");
            openBold = openItalic = openUnderline = false;
        }
    }
}
