package text

typealias TextViewHelper = androidx.emoji2.viewsintegration.EmojiTextViewHelper
