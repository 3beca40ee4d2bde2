/*
 * Draws text from glyph strip images: each character is a column in a strip, and its width comes
 * from a map resource. Loading reads the images first and then the map, which builds a width table
 * and a running x-offset table indexed by the character's position in the map string. drawString
 * clips to one character cell and draws the whole strip shifted left by that offset, so only the
 * wanted glyph shows. stringWidth and wrapText sum the same widths, and any character absent from
 * the map is measured as '?'.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont 
{	
	private byte[] charWidths;
	/**
	 * Left edge of each glyph in the strip, equal to the sum of all earlier widths, so the total
	 * strip width must fit in a short.
	 */
	private short[] charOffsets;
	private String charMap;
	public int lineHeight;
	
	private Image[]glyphImages;

	public BitmapFont(String[] aImages, String aMapFile)
	{			
		load(aImages, aMapFile);
		
	} 
	private void load(String[] aImages, String aMapFile)
	{
		try{
			glyphImages= new Image[aImages.length];
			for(int i=0;i<glyphImages.length;i++)
			{
				glyphImages[i] = Image.createImage("/"+aImages[i]);
				// Every image overwrites lineHeight, so the height of the last image in the array
				// is the one kept.
				lineHeight = glyphImages[i].getHeight();
			}
			InputStream is = this.getClass().getResourceAsStream("/"+aMapFile);
			readFontData(is);
			is.close();
		}catch(Exception ex){
			System.out.println("Exception at createFont"+ex);
		}
	}

	// map file: UTF character list followed by one width byte per character
	private void readFontData(InputStream file ) 
		throws IOException 
	{
		DataInputStream dataInp = new DataInputStream(file);
		charMap =  dataInp.readUTF() ; 
		int count = charMap.length();
		charWidths =  new byte[ count] ;
		charOffsets =  new short[ count] ;
		// Running offset, e.g. widths 5, 7, 4 give offsets 0, 5, 12.
		short offset=0;
		for (int i=0;i<count;i++)
		{
			byte w = dataInp.readByte() ;
			charWidths[i] = w ;
			charOffsets[i] = offset ;
			offset += w ;
		}
	}

	public final void drawString(String str, // the string
		int x, int y, // left/top of the string
		Graphics g, // graphics
		int anchor, int index) { // anchor for string, glyph image index
		try
		{
			int len = str.length();
			char ch;
			int charIndex;
			byte charWidth;
			short xGlyph;
			
			for (int i = 0; i < len; i++) 
			{
				ch = str.charAt(i);
				charIndex = charMap.indexOf(ch);
				if (charIndex < 0)
					charIndex = charMap.indexOf("?");
				
				charWidth = charWidths[charIndex];
				xGlyph = charOffsets[charIndex];
				// Only these two anchor values draw anything; any other anchor still advances x
				// but paints nothing.
				if(anchor== (Graphics.LEFT | Graphics.TOP))
				{
					g.setClip(x, y, charWidth, lineHeight);
					g.drawImage(glyphImages[index], x-xGlyph, y, Graphics.LEFT | Graphics.TOP);
				}else
				if(anchor == (Graphics.HCENTER | Graphics.TOP))
				{
					// The whole string's width is halved and subtracted from the running x, e.g. a
					// 40px string at x=64 starts at 44 and its glyphs follow at 44 plus the widths
					// so far.
					int halfWidth = (stringWidth(str)>>1);
					g.setClip(x-halfWidth, y, charWidth, lineHeight);
					g.drawImage(glyphImages[index], (x-halfWidth)-xGlyph, y, Graphics.LEFT | Graphics.TOP);
				}
				x += charWidth;
			}

			// setClip replaced the caller's clip for each glyph, so it is widened back to the full
			// screen size held by FlipBookCanvas.
			g.setClip(0, 0, FlipBookCanvas.screenWidth, FlipBookCanvas.screenHeight);
		
		
		}catch(Exception ex)
		{
			System.out.println("Exception at drawString "+"index() "+index+" :: "+ex);
		}
	}
	

	/**
	 * Sums per-character widths from the map without drawing; the sum is in pixels, with unmapped
	 * characters counted as '?'.
	 */
	public final int stringWidth( String str)  
		{
			int len = str.length() ;
			char ch;
			int width=0, charIndex=0;
			for (int i=0;i<len;i++)
			{
				ch = str.charAt(i);
				if((charIndex=charMap.indexOf(ch))<0)
					charIndex=charMap.indexOf("?");
				width +=charWidths[charIndex];
			}
			return width;
		}

	// '#' ends a paragraph (followed by a blank line), '*' ends a line
	public final String[] wrapText(String text,int maxWidth) 
	{
		int lastSpace=0;
		int currLineWidth=0;
		StringBuffer line=new StringBuffer();
		int j=0;
		// Each '#' gives two lines and any other character at most one, with the last line after them.
		String []units=new String[2*text.length()+1];
		
		for(int i=0;i<text.length();i++){
			if((text.charAt(i)=='#'|| text.charAt(i)=='*')){
				String newLine=line.toString();
				newLine=newLine.trim();
				units[j]=newLine;
				j++;
				if(text.charAt(i)=='#')
				{
					units[j]=(" ");
					j++;
				}
				
				line.delete(0,line.length());
				currLineWidth=0;
			}else{
				line.append(text.charAt(i));
				int charIndex=charMap.indexOf((text.charAt(i)));
				if(charIndex<0)
					charIndex=charMap.indexOf("?");
				currLineWidth+=charWidths[charIndex];
			
				
			// If the overflowing character is not a space, the partial word after the last space
			// carries over to the next line. A line with no space breaks before that character.
			if(currLineWidth>maxWidth){
				String newLine=line.toString();
				if(newLine.charAt(0)==' '){
					newLine=newLine.trim();
				}
					
				if(text.charAt(i)!=' '){
					lastSpace=newLine.lastIndexOf(' ');
					// With no space on the line, all but the overflowing character becomes the
					// line and that character starts the next, e.g. "abcd" overflowing on 'd'
					// emits "abc" and carries "d"; with a space, "ab cd" emits "ab" and carries
					// "cd".
					units[j]=newLine.substring(0,lastSpace<0?newLine.length()-1:lastSpace);
					String remaining=newLine.substring(lastSpace<0?newLine.length()-1:lastSpace+1);
					
					j++;
					line.delete(0,line.length());
					line.append(remaining);
					currLineWidth=stringWidth(remaining);
				}else{
					newLine=newLine.trim();
					units[j]=newLine;
					j++;
					line.delete(0,line.length());
					currLineWidth=0;
				}
				
			}
			else if(currLineWidth==maxWidth){
				String newLine=line.toString();
				if(newLine.charAt(0)==' '){
					newLine=newLine.trim();
				}
				
				// On an exact fit, the last word moves down only when the next character continues
				// it and the line has a space to break at; otherwise the full line is kept as is.
				if(i+1<text.length() && text.charAt(i+1)!=' ' && newLine.indexOf(' ')>=0){
					lastSpace=newLine.lastIndexOf(' ');
					units[j]=newLine.substring(0,lastSpace);
					String remaining=newLine.substring(lastSpace+1);
					
					j++;
					line.delete(0,line.length());
					line.append(remaining);
					currLineWidth=stringWidth(remaining);
				}else{
					units[j]=newLine;
					j++;
					line.delete(0,line.length());
					currLineWidth=0;
				}
			
			}
			}
		}
		// The unfinished line is always stored, so the result has j+1 entries and empty text
		// yields a single empty string.
		units[j]=line.toString();
		
		String[] wrappedLines=new String[j+1];
		
		for(int ii=0;ii<wrappedLines.length;ii++){
			wrappedLines[ii]=units[ii];
		}
		
		return wrappedLines;
		
	}

}
