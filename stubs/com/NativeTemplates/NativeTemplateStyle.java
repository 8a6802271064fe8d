package com.NativeTemplates;

/** Stand-in for the native template's style, with its Builder. */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
