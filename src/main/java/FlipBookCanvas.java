/*
 * Runs a picture viewer on a full-screen canvas as a state machine held in screenState. A
 * background thread performs the one-time preload while the state is 0, switches to the splash
 * state, and then calls repaint about every 100 ms. keyPressed moves between the menu, help,
 * about, manual viewer and slideshow states, and paint draws what the current state shows. The
 * constructor fixes the platform, key codes and screen size in static fields that other classes
 * read, such as the clip reset in BitmapFont. Fonts, images, the info popup and the options menu
 * exist only after the preload; the main menu is built when the splash screen is left.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FlipBookCanvas extends Canvas implements Runnable

{
	private Thread thread;

	/**
	 * While set, keyPressed reacts only to the dialog keys and ignores all others, and paint draws
	 * the dialog over whatever state is showing.
	 */
	public boolean confirmVisible;
	
	private int screenState = 2; // 0=preload, 1=splash, 2=menu, 3=view
									// 4=help, 5=about, 6=flipbook, 7=slideshow

	public static int softKeyLeft = -7, softKeyRight = -6, keyUp = -1,
			keyDown = -2, keyLeft = -3, keyRight = -4, keyFire = -5, platform = 2; // 1=generic/Motorola, 2=Nokia, 3=Sony, 4=Samsung

	/**
	 * Static so that BitmapFont.drawString can restore a full-screen clip; set by initScreenSize
	 * and possibly adjusted by detectPlatform.
	 */
	public static int screenWidth, screenHeight;

	public static BitmapFont font;

	private MBookMidlet midlet;
	private MenuList mainMenu, optionsMenu;
	private ScrollableText infoPopup;

	private Image titleImage, headerImage, menuBackground, buttonRight,
			buttonLeft, playNextImage, playBackImage;
	public static Image upArrow, downArrow;
	private Image[] babePictures; 
	
	/**
	 * Index into babePictures of the picture on screen; both the arrow keys and the slideshow wrap
	 * it around at either end.
	 */
	private int currentIndex;
	private static final String[] CMD_LABELS = { "VIEW", "HELP",
			"ABOUT" };
	public static BitmapFont smallFont;
	/**
	 * Both are in milliseconds; lastSlideTime is the moment of the last slideshow advance.
	 */
	private long lastSlideTime, slideDelay;
	
	/**
	 * Passed to drawString as the glyph image index; both fonts in loadFonts load exactly one
	 * image, so 0 is the only index they accept.
	 */
	public static int fontIndex = 0;
	
	/**
	 * The '#' and '*' markers are the paragraph and line breaks that BitmapFont.wrapText
	 * recognises.
	 */
	private final String[] HELP_ITEMS = {
			"Surf through the Krishna FlipBook Application to view exciting pictures on your phone. Select "
					+ " SlideShow option for an automated show with loads of transitions or just surf through, each picture manually.#"
					+ "Controls:-" + "*Use Left & Right arrow keys to see the pictures manually." };
	
	private final String[] ABOUT_ITEMS = {
			"Krishna FlipBook",
			"V1.1.1 ",
			"For Queries, feedback",
			"Write us to:",
			"support@examplesoft.example",
			"\u00A9 Examplesoft 2009.",
			"All Rights Reserved.",
	};
	private static Random random = new Random();

	public FlipBookCanvas(MBookMidlet aMidlet) {
		try {
			midlet = aMidlet;
			setFullScreenMode(true);
			detectPlatform();
			initKeyCodes();
			initScreenSize();
			thread = new Thread(this);
			thread.start();
			screenState = 0;
			currentIndex = 0;
		} catch (Exception ex) {
			System.out
					.println("Exception at FlipBookCanvas constructor " + ex);
		}
	}

	/**
	 * Needs headerImage already loaded, because layoutInfoPopup positions the popup below it.
	 */
	private void createInfoPopup() {
		infoPopup = new ScrollableText("Information", null, fontIndex);
		layoutInfoPopup();
		infoPopup.setHighlight(0xffffff, false);
	}

	private void createMainMenu() {

		mainMenu = new MenuList(CMD_LABELS, fontIndex, 0xfd5b0c, 0xffdc16,
				0);

		mainMenu.setRowsPerPage(CMD_LABELS.length);

		mainMenu.setOriginAndSpacing(screenWidth / 2 + 54,
				headerImage.getHeight() + 16,
				2);
		mainMenu.alignment = Graphics.HCENTER | Graphics.TOP;
		mainMenu.setSelectedIndex(0);
		mainMenu.visible = true;
		mainMenu.setSelectedHighlight(0xfd5b0c, true);
		mainMenu.setNormalHighlight(0xffdc16, true);
		screenState = 2;

	}

	private void createOptionsMenu() {

		final String[] OPTION_LABELS = { "Menu", "Slideshow" };
		optionsMenu = new MenuList(OPTION_LABELS, fontIndex, 0xfd5b0c,
				0xffdc16, 0);
		optionsMenu.setRowsPerPage(OPTION_LABELS.length);
		// Places the option rows just above the soft-key bar, e.g. with screenHeight 208, a 20px
		// button and lineHeight 15: 208-20-2*17-2*2+1 = 151.
		optionsMenu.setOriginAndSpacing(0, screenHeight - buttonLeft.getHeight() - OPTION_LABELS.length*(font.lineHeight+2) - OPTION_LABELS.length * 2 +1,
				2);
		optionsMenu.alignment = Graphics.HCENTER | Graphics.TOP;
		optionsMenu.setSelectedIndex(0);
		optionsMenu.setSelectedHighlight(0xfd5b0c, true);
		optionsMenu.setNormalHighlight(0xffdc16, true);
		optionsMenu.setBorder(0, true);

	}
	private static void loadFonts() {
		
		// Only 128px-wide screens get the smaller font; every other width uses the bold 13 font.
		if (screenWidth == 128) {
			String[] fontImages = { "Fonts/arial_black_11.png" };
			font = new BitmapFont(fontImages, "Fonts/arial_black_11.rnf");
		} else {
			String[] fontImages = { "Fonts/arialbold13.png" };
			font = new BitmapFont(fontImages, "Fonts/arialbold13.rnf");
		}

	}

	// load all images
	private void loadImages() {

		try {
			titleImage = (screenHeight == 220) ? Image.createImage("/title220.png")
					: Image.createImage("/title.png");
			headerImage = Image.createImage("/header.png");
			menuBackground = Image.createImage("/menu-babe.png");
			buttonRight = Image.createImage("/button_right.png");
			buttonLeft = Image.createImage("/button_left.png");
			playNextImage = Image.createImage("/play_next.png");
			playBackImage= Image.createImage("/play_back.png");
			upArrow=Image.createImage("/up-arrow.png");
			downArrow=Image.createImage("/down-arrow.png");
			// Pictures are loaded from /babes/1.png through /babes/10.png; an exception leaves all
			// images after the failing one null.
			babePictures= new Image[10];
			for(int i=0;i<babePictures.length;i++){
				babePictures[i]=Image.createImage("/babes/"+(i+1)+".png");
			}

			} catch (Exception ex) {
			System.out.println("Exception at loadImages" + ex);
		}
	}

	// translucent white layer over everything below the header
	private void drawOverlay(Graphics g) {

		// A new pixel array covering everything below the header is built on every call, so this
		// runs each frame while help or about is shown.
		int[] pixels = new int[screenWidth
				* (screenHeight - headerImage.getHeight())];
		for (int index = 0; index < pixels.length; index++) {

			pixels[index] = 0x96000000 + 0xffffff;
		}

		// With processAlpha true, the alpha byte in each pixel blends the white over the menu
		// background instead of replacing it.
		g.drawRGB(pixels, 0, screenWidth, 0, headerImage.getHeight(),
				screenWidth, screenHeight - headerImage.getHeight(), true);

	}

	public final void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, screenWidth, screenHeight);

		if (screenState == 0) { // loading
			System.out.println("loading");
		} else if (screenState == 1) { // splash
			g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		} else if (screenState == 2) { // menu
			drawHeader(g);
			drawMenuBackground(g);
			drawSoftKeys(g, "Select", "Exit");
			mainMenu.paint(g);
		} else if (screenState == 4) {

			drawHeader(g);
			drawMenuBackground(g);
			drawOverlay(g);
			drawHelp(g);

			drawSoftKeys(g, "", "Back");
		} else if (screenState == 5) {

			drawHeader(g);
			drawMenuBackground(g);
			drawOverlay(g);
			drawAbout(g);
			drawSoftKeys(g, "", "Back");
		} else if (screenState == 6) { // view
			drawHeader(g);
			g.setColor(0);

			g.fillRect(4, headerImage.getHeight(), screenWidth - 8,
					screenHeight - headerImage.getHeight() + 2);
			int pictureHeight=babePictures[currentIndex].getHeight();
			// Half the spare height, halved again in drawImage, e.g. screenHeight 208, header 30
			// and picture 138 give yOffset 20 and a picture top at 40.
			int yOffset=Math.abs((screenHeight - headerImage.getHeight() - pictureHeight)/2);
			
			g.drawImage(babePictures[currentIndex], screenWidth/2, headerImage.getHeight()+(yOffset/2), Graphics.TOP|Graphics.HCENTER);
				
				// Both buttons share one baseline 2px above the bottom, one placed left of centre
				// by the back image's width and the other 2px right of centre.
				g.drawImage(playNextImage, screenWidth / 2
						- playBackImage.getWidth()-2, screenHeight - playNextImage.getHeight()-2, Graphics.TOP
						| Graphics.LEFT);
				g.drawImage(playBackImage, screenWidth / 2
						+ 2, screenHeight - playNextImage.getHeight()-2, Graphics.TOP
						| Graphics.LEFT);
				
				if(optionsMenu.visible){
					optionsMenu.paint(g);
					drawSoftKeys(g,"Select","Cancel");
				}else{
					drawSoftKeys(g,"Options","Back");
				}

		} else if (screenState==7){
			g.setColor(0);
			g.fillRect(0,0,screenWidth,screenHeight);
			int pictureHeight=babePictures[currentIndex].getHeight();
			int yOffset=Math.abs((screenHeight - headerImage.getHeight() - pictureHeight)/2);
			// slideX and slideY are kept in fields because drawTransition and drawSlideCover
			// must cover this exact rectangle.
			slideX=screenWidth/2-babePictures[currentIndex].getWidth()/2;
			// Unlike the viewer state, only half the header height is added, e.g. header 30 and
			// yOffset 20 give slideY 35.
			slideY= headerImage.getHeight()/2+yOffset;

				g.drawImage(babePictures[currentIndex], slideX, slideY, Graphics.TOP| Graphics.LEFT);
				drawSoftKeys(g,"","Back");
			
			// The advance is checked only when paint runs, so the real interval is slideDelay plus
			// up to one repaint period; each advance picks a random transition from 1 to 7 and
			// restarts it at step 0.
			if(System.currentTimeMillis()-lastSlideTime>slideDelay){
				lastSlideTime=System.currentTimeMillis();
				currentIndex=(currentIndex<babePictures.length-1?(currentIndex+1):0);
				transitionStep=0;
				transitionType=randomInRange(1 ,7);
				
			}
			
			// Drawn after the picture so the white cover hides the new picture and then shrinks
			// away over the following paints.
			drawTransition (g);
			
		}
		if(confirmVisible){
			drawConfirmDialog(g);
		}
		
	}
		
		private static int randomInRange(int min, int max )
		{
			// The unsigned shift makes the value non-negative before the modulo over the range
			// size, e.g. min 1 and max 7 give 7 possible results, 1 through 7.
			return min + ( Math.abs( random.nextInt( ) >>> 1 ) % (max - min + 1 )) ;
		}

	private void drawHeader(Graphics g) {

		g.drawImage(headerImage, screenWidth / 2, 0, Graphics.HCENTER
				| Graphics.TOP);
	}

	/**
	 * An empty label hides its button entirely; each label is centred inside its button image
	 * using the font's measured width and line height.
	 */
	private void drawSoftKeys(Graphics g, String leftLabel, String rightLabel) {

		if (rightLabel.length() > 0) {
			g.drawImage(buttonRight, screenWidth - buttonRight.getWidth(),
					screenHeight - buttonLeft.getHeight(), Graphics.TOP
							| Graphics.LEFT);

			int xOffset = Math.abs(buttonRight.getWidth()
					- font.stringWidth(rightLabel))
					/ 2;
			int yOffset = Math.abs(buttonRight.getHeight() - font.lineHeight)
					/ 2;

			font.drawString(rightLabel, (screenWidth - buttonRight.getWidth())
					+ xOffset, (screenHeight - buttonLeft.getHeight())
					+ yOffset, g, Graphics.TOP | Graphics.LEFT, fontIndex);
		}

		if (leftLabel.length() > 0) {
			g.drawImage(buttonLeft, 0, screenHeight - buttonLeft.getHeight(),
					Graphics.TOP | Graphics.LEFT);
			int xOffset = Math.abs(buttonRight.getWidth()
					- font.stringWidth(leftLabel))
					/ 2;

			int yOffset = Math.abs(buttonRight.getHeight() - font.lineHeight)
					/ 2;
			font.drawString(leftLabel, xOffset, (screenHeight - buttonLeft
					.getHeight())
					+ yOffset, g, Graphics.TOP | Graphics.LEFT, fontIndex);
		}

	}

	private void drawMenuBackground(Graphics g) {
		g.drawImage(menuBackground, 0, headerImage.getHeight(),
				Graphics.TOP | Graphics.LEFT);
	}

	private void drawConfirmDialog(Graphics g) {
		g.setColor(0xffffff);
		// A 40px band sits 2px above the soft keys, with the question centred horizontally 20px
		// down inside it.
		g.fillRect(0, screenHeight - buttonLeft.getHeight()-42, screenWidth, 40);
		g.setColor(0);
		g.drawRect(0, screenHeight - buttonLeft.getHeight()-42, screenWidth-1, 40);
		drawSoftKeys(g, "Yes", "No");
		font.drawString("Are you sure?", screenWidth / 2,
				( screenHeight - buttonLeft.getHeight()-42) + 20, g,
				Graphics.HCENTER | Graphics.TOP, fontIndex);

	}

	private void drawHelp(Graphics g) {

		infoPopup.paint(g);

	}

	private void drawAbout(Graphics g) {

		infoPopup.paint(g);

	}
	private int transitionType, transitionStep;
	private int	slideX, slideY;
	/**
	 * The loop never ends; if any preload step throws, the state stays 0 and the entire preload is
	 * repeated on the next pass.
	 */
	public final void run() {

		while (true) {

			try {
				if (screenState == 0) { // preload
					loadFonts();
					loadImages();
					createInfoPopup();
					createOptionsMenu();
					screenState = 1; // splash
				}

				repaint();

				Thread.sleep(100);
			} catch (Exception ex) {
				System.out.println("exception in run" + ex);
			}
		}
	}

	/**
	 * lineGap is reset to 1 first, so only the listed heights get a gap of 2; any other height
	 * keeps the line count set before.
	 */
	private void layoutInfoPopup() {
		infoPopup.setPosition(screenWidth / 2, headerImage.getHeight() + 4,
				Graphics.HCENTER | Graphics.TOP);
		infoPopup.lineGap = 1;
		if (screenHeight == 176) {
			infoPopup.setVisibleLines(7);
			infoPopup.lineGap = 2;
		} else if (screenHeight == 208) {
			infoPopup.setVisibleLines(9);
			infoPopup.lineGap = 2;
		} else if (screenHeight == 240) {
			infoPopup.setVisibleLines(8);
			infoPopup.lineGap = 2;
		} else if (screenHeight == 320) {
			infoPopup.setVisibleLines(20);
			infoPopup.lineGap = 2;
		} else if (screenHeight == 160) {
			// On the two shortest screens the popup sits flush under the header, without the 4px
			// margin.
			infoPopup.setPosition(screenWidth / 2, headerImage.getHeight(),
					Graphics.HCENTER | Graphics.TOP);
			infoPopup.setVisibleLines(5);
		} else if (screenHeight == 128) {
			infoPopup.setPosition(screenWidth / 2, headerImage.getHeight(),
					Graphics.HCENTER | Graphics.TOP);
			infoPopup.setVisibleLines(4);
		}

	}

	public final void keyPressed(int keyCode) {

		// Generic devices get positive key codes from initKeyCodes, so the raw code is made
		// positive before any comparison.
		if (platform == 1)
			keyCode = Math.abs(keyCode);
		if(confirmVisible){
			if (keyCode ==softKeyLeft) {
				confirmVisible=false;
				return;
			} else if (keyCode == softKeyRight || keyCode ==keyFire ) {
				midlet.exitMidlet();
				return;
			} 
		}else if (screenState == 1) {
			if (keyCode == softKeyRight || keyCode ==keyFire ) {
				createMainMenu();
				titleImage = null;
				return;
			} 
		}  else if (screenState == 2) {
			if ( keyCode ==keyFire || keyCode == softKeyRight) {

				// Maps the VIEW, HELP and ABOUT rows to states 3, 4 and 5; state 3 has no paint
				// branch and is redirected to the viewer state 6.
				screenState = 3 + mainMenu.selectedIndex;

				if (screenState == 3) {
					screenState = 6;
				} else if (screenState == 4) {
					infoPopup.setTextItem("HELP", HELP_ITEMS[0],
							0);
					layoutInfoPopup();
				} else if (screenState == 5) {
					infoPopup.setItems("ABOUT", ABOUT_ITEMS,
							0);
					if (screenWidth == 128) {
						layoutInfoPopup();
					} else {
						// On wider screens every about line is shown at once, so no scrolling is
						// needed.
						infoPopup.setVisibleLines(ABOUT_ITEMS.length);
					}

				}

			} else if (keyCode ==softKeyLeft) {
				confirmVisible=true;
				return;
			}  else {
				mainMenu.handleKey(keyCode);
			}

		} 
		else if (screenState == 4) {

			if (keyCode == softKeyLeft) {
				layoutInfoPopup();
				// Scroll state is reset before leaving, so help opens at the top next time.
				infoPopup.scrollMode = 2;
				infoPopup.resetScroll();
				screenState = 2;
			} else {
				infoPopup.onKeyPressed(keyCode);

			}

		} else if (screenState == 5) { // about

			if (keyCode == softKeyLeft) {
				layoutInfoPopup();
				infoPopup.resetScroll();
				screenState = 2;
			} else {
				infoPopup.onKeyPressed(keyCode);

			}

		} 
		else if (screenState == 6) { // flipbook
			if (keyCode == keyRight) {
				// Arrow keys wrap, e.g. with 10 pictures, right from index 9 goes to 0 and left
				// from 0 goes to 9.
				currentIndex=(currentIndex<babePictures.length-1?(currentIndex+1):0);
			}else if(keyCode == keyLeft){
				currentIndex=(currentIndex>0?(currentIndex-1):babePictures.length-1);
			}else 
				if (keyCode == softKeyLeft) {
					if (optionsMenu.visible) {
						optionsMenu.visible = false;
					} else {
						screenState = 2;
					}
				} else if (keyCode == softKeyRight) {
					if (optionsMenu.visible) {
						int selection = optionsMenu.selectedIndex;
						if (selection == 0) {
							optionsMenu.visible = false;
							infoPopup.resetScroll();
							screenState = 2;
						} else { // slideshow
							// The slideshow continues from the current picture and first advances
							// after 3000 ms.
							lastSlideTime=System.currentTimeMillis();
							slideDelay=3000;
							transitionType=2;
							screenState = 7;
							optionsMenu.visible = false;
							optionsMenu.setSelectedIndex(0);
						}
					} else {
						optionsMenu.visible = true;
					}
				} else {
					if (optionsMenu.visible) {
						optionsMenu.handleKey(keyCode);
					}
				}
		}else if (screenState==7) {
			// Only softKeyLeft leaves the slideshow, returning to the manual viewer on the picture
			// reached.
			if (keyCode == softKeyLeft)
				screenState=6;
			}

	}

	/**
	 * Must run after detectPlatform, since only platform 1 replaces the default codes.
	 */
	private static void initKeyCodes() {
		if (platform == 1)
		{
			keyUp = 1;
			keyDown = 6;
			keyLeft = 2;
			keyRight = 5;
			keyFire = 20;
			softKeyRight = 21;
			softKeyLeft = 22;
		}

	}

	/**
	 * The platform property prefix is compared case-insensitively; a null property means generic,
	 * and a failed class probe leaves the default value of 2 unchanged.
	 */
	private static void detectPlatform() {
		String platformName = System.getProperty("microedition.platform");
		if (platformName == null) {
			platform = 1;
			return;
		}
		if (platformName.regionMatches(true, 0, "nokia", 0, "nokia".length())) {
			platform = 2;
			return;
		} else if (platformName.regionMatches(true, 0, "sony", 0, "sony"
				.length())) {
			platform = 3;
			return;
		} else if (platformName.regionMatches(true, 0, "j2me", 0, "j2me"
				.length())) {
			try {
				Class.forName("com.samsung.util.AudioClip");
				platform = 4;
				return;
			} catch (Exception e) {
				platform = 1;
				if (screenHeight == 182 && screenWidth == 176)
					screenHeight = 204;
				return;
			}
		} else {
			try {
				Class.forName("com.motorola.phonebook.PhoneBookRecord");
				platform = 1;
				if (screenHeight == 182 && screenWidth == 176)
					screenHeight = 204;
				return;
			} catch (Exception e) {
			}
		}
	}

	private void initScreenSize() {
		screenWidth = getWidth();
		screenHeight = getHeight();

		// Snaps known widths to fixed layouts, e.g. a 144px width becomes 176 wide and 208 high
		// unless the height is exactly 220; any other width keeps the reported size.
		if (screenWidth == 208) {
			screenWidth = 208;
			screenHeight = 208;
		} else if (screenWidth == 144 || screenWidth == 176) {
			screenWidth = 176;
			screenHeight = (screenHeight == 220 ? 220 : 208);
		} else if (screenWidth == 240) {
			screenWidth = 240;
			screenHeight = 320;
		} else if (screenWidth == 320) {
			screenWidth = 320;
			screenHeight = 240;
		}
	}
	/**
	 * Fills the current picture's full rectangle with white; only the part inside the caller's
	 * clip actually changes.
	 */
	private void drawSlideCover(Graphics g){
		g.setColor(0xffffff);
		g.fillRect(slideX, slideY, babePictures[currentIndex].getWidth(), babePictures[currentIndex].getHeight());
	}
	
	// covers the picture with shrinking white 16px tiles or strips, depending on transitionType
	private void drawTransition(Graphics g){
		// The step stops at 16, where every clip has zero size, so once the transition ends the
		// picture stays uncovered.
		if(transitionStep<16)
			transitionStep++;
		
		int j=0, i=0;
		
		// Tile counts round up, e.g. a 100px side gives 7 tiles, so partial tiles at the edges are
		// covered too.
		int numSquaresHeight=babePictures[currentIndex].getHeight()%16==0?babePictures[currentIndex].getHeight()/16:babePictures[currentIndex].getHeight()/16+1;
		int numSquaresWidth=babePictures[currentIndex].getWidth()%16==0?babePictures[currentIndex].getWidth()/16:babePictures[currentIndex].getWidth()/16+1;
		
		switch (transitionType) {
		// Types 1 and 2 both shrink every 16px tile toward its top-left corner.
		case 1:
			for(i=0;i<numSquaresHeight;i++){
				for(j=0;j<numSquaresWidth;j++){
					g.setClip(slideX+j*16,slideY+i*16,16-transitionStep,16-transitionStep);
					drawSlideCover(g);
				}
			}
		
		break;
		case 2:
			for(i=0;i<numSquaresHeight;i++){
				for(j=0;j<numSquaresWidth;j++){
					g.setClip(slideX+j*16,slideY+i*16,16-transitionStep,16-transitionStep);
					drawSlideCover(g);
				}
			}
		
		break;
		case 3:
			
			// Types 3 to 5 use full-height vertical strips; 6 and 7 use full-width horizontal
			// strips, offset by the step in different ways.
			for(i=0;i<numSquaresWidth;i++){
				g.setClip(slideX+i*16,slideY,16-transitionStep,babePictures[currentIndex].getHeight());
				drawSlideCover(g);
			}
			break;
		case 4:
			for(i=0;i<numSquaresWidth;i++){
				g.setClip(slideX+i*16+(16-transitionStep),slideY,16-transitionStep,babePictures[currentIndex].getHeight());
				drawSlideCover(g);
			}
			break;
		case 5:
			for(i=0;i<numSquaresWidth;i++){
				g.setClip(slideX+i*16+(transitionStep),slideY,16-transitionStep,babePictures[currentIndex].getHeight());
				drawSlideCover(g);
			}
			break;
		case 6:
			for(j=0;j<numSquaresHeight;j++){
				g.setClip(slideX,slideY+j*16+(16-transitionStep),babePictures[currentIndex].getWidth(),16-transitionStep);
				drawSlideCover(g);
			}
			break;
		case 7:
			for(j=0;j<numSquaresHeight;j++){
				g.setClip(slideX,slideY+j*16+(transitionStep),babePictures[currentIndex].getWidth(),16-transitionStep);
				drawSlideCover(g);
			}
			break;
		}
	}
}
