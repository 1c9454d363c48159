/*
 * Part of the replacement for the outside package jclass.beans, which is not part of this
 * project: writes Java string literals for the editors' getJavaInitializationString.
 */
package jclass.beans;

/**
 * Writes Java source text.
 */
class JavaText {

    /**
     * Returns text as a Java string literal, quotes included.
     */
    static String quote(String text) {
        StringBuffer b = new StringBuffer("\"");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
            case '"': b.append("\\\""); break;
            case '\\': b.append("\\\\"); break;
            case '\n': b.append("\\n"); break;
            case '\r': b.append("\\r"); break;
            case '\t': b.append("\\t"); break;
            default: b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
