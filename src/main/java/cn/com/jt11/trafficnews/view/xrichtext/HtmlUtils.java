/*
 * Regex-based helpers that cut rich-text HTML into an ordered list of image tags and <div> text
 * blocks, then pull image src values or div contents out of them. extractImgsOrTexts chains
 * splitHtmlBlocks with extractImgSrc to sort the blocks into image URLs or text. Other helpers
 * color regex matches in a string and strip whitespace. Matching is purely textual: image blocks
 * need a double-quoted src, and text must sit inside <div>...</div>.
 */
package cn.com.jt11.trafficnews.view.xrichtext;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Html解析与处理工具类
 *
 */
public class HtmlUtils {

    /**
     * Walks image tags in order. For the text between the previous tag's end and this tag's start,
     * it adds each div match, then adds the tag itself; after the loop it handles the tail. Text
     * outside a div is dropped. Example: "<div>a</div><img src=\"x\"><div>b</div>" gives those
     * three pieces in order.
     */
    public static List<String> splitHtmlBlocks(String html) {
        List<String> blocks = new ArrayList<>();// 最终集合
        // Only double-quoted src attributes make a tag count as an image.
        Pattern p = Pattern.compile("<img.*?src=\\\"(.*?)\\\".*?>");
        Matcher m = p.matcher(html);
        // 循环寻找
        int pageIndex = 0;
        while (m.find()) {
            if (m.start() > pageIndex) {
                // The class [[^\f\n\n\t][\f\n\n\t]] is a union that matches any character,
                // newlines included. The lazy +? ends each match at the first </div>.
                Pattern divPattern = Pattern.compile("<div>[[^\f\n\n\t][\f\n\n\t]]+?</div>");
                Matcher divMatcher = divPattern.matcher(html.substring(pageIndex, m.start()));
                while (divMatcher.find()) {
                    // divMatcher offsets are relative to the slice, so the same slice is cut again
                    // before applying them.
                    blocks.add(html.substring(pageIndex, m.start()).substring(divMatcher.start(), divMatcher.end()));
                }
            }
            blocks.add(html.substring(m.start(), m.end()));
            pageIndex = m.end();
        }
        // 加入最后的文字
        if (pageIndex != html.length()) {
            Pattern divPattern = Pattern.compile("<div>[[^\f\n\n\t][\f\n\n\t]]+?</div>");
            Matcher divMatcher = divPattern.matcher(html.substring(pageIndex, html.length()));
            while (divMatcher.find()) {
                blocks.add(html.substring(pageIndex, html.length()).substring(divMatcher.start(), divMatcher.end()));
            }
        }

        return blocks;
    }

    public static String extractDivText(String html) {
        // Returns group 2 of the last div match, or "" when there is none; the same any-character
        // class is used here.
        String regex = "(<div>)([[^\f\n\r\t][\f\n\r\t]]+?)(</div>)";
        String result = "";
        Pattern pn = Pattern.compile(regex);
        Matcher matcher = pn.matcher(html);
        while (matcher.find()) {// 判断是否有匹配的内容
            result = matcher.group(2);
        }
        return result;
    }

	/**
	 * 提取Html中图片的src，有多个图片时返回最后一个
	 * @param html
	 * @return
	 */
	public static String extractImgSrc(String html) {
		// Quotes may be single or double, and tag and attribute names may be lower or upper case.
		// Group 2 of each img match holds its attributes, and each later tag overwrites src; the
		// result is null with no match.
		String tagString = "(src|SRC)=(\"|')(.*?)(\"|')";
		String src = null;
		String regex = "<(img|IMG)(.*?)(/>|></img>|>)";
		Pattern tagPattern = Pattern.compile(regex);
		Matcher imgMatcher = tagPattern.matcher(html);
		boolean result = imgMatcher.find();
		while (result) {
			String tempStr1 = imgMatcher.group(2);
			Pattern pp = Pattern.compile(tagString);
			Matcher mm = pp.matcher(tempStr1);
			if (mm.find()) {
				src = mm.group(3);
			}
			result = imgMatcher.find();
		}
		return src;
	}

	/**
	 * 按先后顺序提取Html中所有的图片链接或文字
	 * @param html ：需要提取的HTML  文本
	 * @param isImgUrl：是否提取图片链接：true,提取图片,false,提取文字
	 * @return ArrayList
	 */

	public static ArrayList<String> extractImgsOrTexts(String html,boolean isImgUrl) {
		ArrayList<String> imgUrls = new ArrayList<>();
		ArrayList<String> texts = new ArrayList<>();
		// Blocks containing "<img" and "src=" go to the URL list. Every other block is kept as raw
		// div HTML, tags included. Both lists are built, but only one is returned.
		List<String> htmls = HtmlUtils.splitHtmlBlocks(html);
		for (int j = 0; j < htmls.size(); j++) {
			String temp = htmls.get(j);
			if (temp.contains("<img") && temp.contains("src=")) {
				imgUrls.add(HtmlUtils.extractImgSrc(temp));
			} else {
				texts.add(temp);
			}
		}
		if (isImgUrl){
			return imgUrls;
		}else {
			return texts;
		}

	}

    /**
     * 改变指定部分字体颜色
     * @param text 原字符串
     * @param regex 指定的正则表达式
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder highlightMatches(String text, String regex) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        while (m.find()) {
            // Every match gets the same fixed foreground color. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // text later inserted at either edge uncolored.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#EE5C42")), m.start(),
                    m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }
	/**
	 * 过滤出空格
	 * @param str
	 * @return
	 */
	public static String removeWhitespace(String str) {
		if (null != str) {
			// The \s* alternative also matches empty runs, so replaceAll removes every whitespace
			// run. Example: "a b\n c" becomes "abc". A null input gives "".
			Pattern p = Pattern.compile("\t|\r|\n|\\s*");
			Matcher m = p.matcher(str);
			return m.replaceAll("");
		} else {
			return "";
		} // 为空时返回空字符串

	}
}
