/*
 * Positions and sizes the views of one screen layout, looked up by key in the given map. After
 * scaling every view, it sets left, top, width and height from the screen width and height and
 * from the bounds of other views. The method runs as a single pass in which many statements read
 * bounds that earlier statements wrote, so reordering them changes the result: the instructions
 * panel, the received label and the save/quit button are placed before the views aligned to them.
 * Three patterns recur: centering a view on a label's vertical midline, bottom-aligning one view
 * with another, and chaining a text box and a button to the right of a label.
 */
package MSM.Racon.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_frmmain {
	
	/**
	 * Every key looked up here must be present in the map, since a missing one makes views.get
	 * return null and the following .vw access throws NullPointerException. The scale argument
	 * multiplies fixed offsets such as 2, 5, 20, 50 and 100, while fractions like 0.01 or 0.98 are
	 * taken of width or height.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Scaling runs before any explicit placement, so every getWidth and getHeight read below
		// sees the already-scaled size rather than the designer size.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		
		views.get("pnlcontroles").vw.setWidth(width);
		views.get("pnlcontroles").vw.setLeft(0);
		
		views.get("pnlinstrucciones").vw.setLeft((int)(0.01 * width));
		// The panel starts just below the title label, with a gap of 1% of the width; for example,
		// a title at top 0 and height 100 on a 1000-wide screen gives a top of 110.
		views.get("pnlinstrucciones").vw.setTop((int)(views.get("lbltitulo").vw.getTop() + views.get("lbltitulo").vw.getHeight() + 0.01 * width));
		
		views.get("pnlinstrucciones").vw.setWidth((int)(0.98 * width));
		// The height runs from the title's bottom (less 2*scale) down to the received label's top,
		// minus 2% of the screen height. With a title at 0/100, a received label at top 1200,
		// scale 2 and height 1600, this gives 1200 - 96 - 32 = 1072.
		views.get("pnlinstrucciones").vw.setHeight((int)(views.get("lblrecibido").vw.getTop() - (views.get("lbltitulo").vw.getTop() + views.get("lbltitulo").vw.getHeight() - 2 * scale ) - 0.02*height));
		
		
		views.get("lblrecibido").vw.setWidth((int)(0.98 * width));
		views.get("lblrecibido").vw.setLeft((int)(0.01 * width));
		
		// The button is 50*scale narrower than the instructions panel, so with a panel width of
		// 980 and scale 2 it is 880 wide.
		views.get("btnconectar").vw.setWidth((int)(views.get("pnlinstrucciones").vw.getWidth() - 50 * scale ));
		views.get("btnconectar").vw.setTop(views.get("pnlinstrucciones").vw.getTop() + views.get("pnlinstrucciones").vw.getHeight() / 2 - views.get("btnconectar").vw.getHeight() / 2);
		// Puts the button's bottom edge 100*scale above the panel's bottom. With panel top 110,
		// height 1072, scale 2 and a button height of 80, the top is 110 + 1072 - 200 - 80 = 902.
		views.get("btnconectar").vw.setTop((int)(views.get("pnlinstrucciones").vw.getTop() + views.get("pnlinstrucciones").vw.getHeight()- 100 * scale - views.get("btnconectar").vw.getHeight()  ));
		
		
		
		views.get("btnsavequit").vw.setWidth((int)(0.98 * width));
		// Because the controls panel spans the whole width at left 0, centering here reduces to
		// width/2 - buttonWidth/2, which is 0.01*width apart from integer truncation.
		views.get("btnsavequit").vw.setLeft(views.get("pnlcontroles").vw.getLeft() + views.get("pnlcontroles").vw.getWidth() / 2 - views.get("btnsavequit").vw.getWidth() / 2);
		
		
		// Centers the field on the label's midline, with integer division truncating. A label at
		// top 300 and height 50 with a 41-high field gives 300 + 25 - 20 = 305.
		views.get("txtid").vw.setTop(views.get("lblid").vw.getTop() + views.get("lblid").vw.getHeight() / 2 - views.get("txtid").vw.getHeight() / 2 );
		views.get("btnactualizarid").vw.setTop(views.get("lblid").vw.getTop() + views.get("lblid").vw.getHeight() / 2 - views.get("btnactualizarid").vw.getHeight() / 2 );
		
		views.get("txtmorse").vw.setTop(views.get("lblmorse").vw.getTop() + views.get("lblmorse").vw.getHeight() / 2 - views.get("txtmorse").vw.getHeight() / 2 );
		views.get("btnactualizarmorse").vw.setTop(views.get("lblmorse").vw.getTop() + views.get("lblmorse").vw.getHeight() / 2 - views.get("btnactualizarmorse").vw.getHeight() / 2 );
		
		views.get("txtescala").vw.setTop(views.get("lblescala").vw.getTop() + views.get("lblescala").vw.getHeight() / 2 - views.get("txtescala").vw.getHeight() / 2 );
		views.get("btnactualizarescala").vw.setTop(views.get("lblescala").vw.getTop() + views.get("lblescala").vw.getHeight() / 2 - views.get("btnactualizarescala").vw.getHeight() / 2 );
		
		
		views.get("pnlbandax").vw.setLeft(views.get("lblrecibido").vw.getLeft());
		views.get("pnlbandas").vw.setLeft(views.get("lblrecibido").vw.getLeft() + views.get("lblrecibido").vw.getWidth() - views.get("pnlbandas").vw.getWidth());
		
		views.get("lblsciclo").vw.setTop(views.get("lblxciclo").vw.getTop() + views.get("lblxciclo").vw.getHeight() - views.get("lblsciclo").vw.getHeight());
		views.get("lblsperiodo").vw.setTop(views.get("lblxperiodo").vw.getTop() + views.get("lblxperiodo").vw.getHeight() - views.get("lblsperiodo").vw.getHeight());
		views.get("lblssls").vw.setTop(views.get("lblxsls").vw.getTop() + views.get("lblxsls").vw.getHeight() - views.get("lblssls").vw.getHeight());
		views.get("lblssensibilidad").vw.setTop(views.get("lblxsensibilidad").vw.getTop() + views.get("lblxsensibilidad").vw.getHeight() - views.get("lblssensibilidad").vw.getHeight());

		views.get("btnxciclo").vw.setTop(views.get("lblxciclo").vw.getTop() + views.get("lblxciclo").vw.getHeight() / 2 - views.get("btnxciclo").vw.getHeight() / 2);
		views.get("txtbandaxciclo").vw.setTop(views.get("lblxciclo").vw.getTop() + views.get("lblxciclo").vw.getHeight() / 2 - views.get("txtbandaxciclo").vw.getHeight() / 2);
		views.get("btnxperiodo").vw.setTop(views.get("lblxperiodo").vw.getTop() + views.get("lblxperiodo").vw.getHeight() / 2 - views.get("btnxperiodo").vw.getHeight() / 2);
		views.get("txtbandaxperiodo").vw.setTop(views.get("lblxperiodo").vw.getTop() + views.get("lblxperiodo").vw.getHeight() / 2 - views.get("txtbandaxperiodo").vw.getHeight() / 2);
		views.get("btnxsls").vw.setTop(views.get("lblxsls").vw.getTop() + views.get("lblxsls").vw.getHeight() / 2 - views.get("btnxsls").vw.getHeight() / 2);
		views.get("txtbandaxsls").vw.setTop(views.get("lblxsls").vw.getTop() + views.get("lblxsls").vw.getHeight() / 2 - views.get("txtbandaxsls").vw.getHeight() / 2);
		views.get("btnxsensibilidad").vw.setTop(views.get("lblxsensibilidad").vw.getTop() + views.get("lblxsensibilidad").vw.getHeight() / 2 - views.get("btnxsensibilidad").vw.getHeight() / 2);
		views.get("txtbandaxsensibilidad").vw.setTop(views.get("lblxsensibilidad").vw.getTop() + views.get("lblxsensibilidad").vw.getHeight() / 2 - views.get("txtbandaxsensibilidad").vw.getHeight() / 2);

		views.get("btnsciclo").vw.setTop(views.get("lblsciclo").vw.getTop() + views.get("lblsciclo").vw.getHeight() / 2 - views.get("btnsciclo").vw.getHeight() / 2);
		views.get("txtbandasciclo").vw.setTop(views.get("lblsciclo").vw.getTop() + views.get("lblsciclo").vw.getHeight() / 2 - views.get("txtbandasciclo").vw.getHeight() / 2);
		views.get("btnsperiodo").vw.setTop(views.get("lblsperiodo").vw.getTop() + views.get("lblsperiodo").vw.getHeight() / 2 - views.get("btnsperiodo").vw.getHeight() / 2);
		views.get("txtbandasperiodo").vw.setTop(views.get("lblsperiodo").vw.getTop() + views.get("lblsperiodo").vw.getHeight() / 2 - views.get("txtbandasperiodo").vw.getHeight() / 2);
		views.get("btnssls").vw.setTop(views.get("lblssls").vw.getTop() + views.get("lblssls").vw.getHeight() / 2 - views.get("btnssls").vw.getHeight() / 2);
		views.get("txtbandassls").vw.setTop(views.get("lblssls").vw.getTop() + views.get("lblssls").vw.getHeight() / 2 - views.get("txtbandassls").vw.getHeight() / 2);
		views.get("btnssensibilidad").vw.setTop(views.get("lblssensibilidad").vw.getTop() + views.get("lblssensibilidad").vw.getHeight() / 2 - views.get("btnssensibilidad").vw.getHeight() / 2);
		views.get("txtbandassensibilidad").vw.setTop(views.get("lblssensibilidad").vw.getTop() + views.get("lblssensibilidad").vw.getHeight() / 2 - views.get("txtbandassensibilidad").vw.getHeight() / 2);


		// Within each row the text box is placed immediately right of its label, and the button
		// immediately right of the text box. The button line reads the left value just written, so
		// each pair must stay in this order.
		views.get("txtbandaxciclo").vw.setLeft(views.get("lblxciclo").vw.getLeft() + views.get("lblxciclo").vw.getWidth());
		views.get("btnxciclo").vw.setLeft(views.get("txtbandaxciclo").vw.getLeft() + views.get("txtbandaxciclo").vw.getWidth());
		views.get("txtbandaxperiodo").vw.setLeft(views.get("lblxperiodo").vw.getLeft() + views.get("lblxperiodo").vw.getWidth());
		views.get("btnxperiodo").vw.setLeft(views.get("txtbandaxperiodo").vw.getLeft() + views.get("txtbandaxperiodo").vw.getWidth());
		views.get("txtbandaxsls").vw.setLeft(views.get("lblxsls").vw.getLeft() + views.get("lblxsls").vw.getWidth());
		views.get("btnxsls").vw.setLeft(views.get("txtbandaxsls").vw.getLeft() + views.get("txtbandaxsls").vw.getWidth());
		views.get("txtbandaxsensibilidad").vw.setLeft(views.get("lblxsensibilidad").vw.getLeft() + views.get("lblxsensibilidad").vw.getWidth());
		views.get("btnxsensibilidad").vw.setLeft(views.get("txtbandaxsensibilidad").vw.getLeft() + views.get("txtbandaxsensibilidad").vw.getWidth());
		
		
		views.get("txtbandasciclo").vw.setLeft(views.get("lblsciclo").vw.getLeft() + views.get("lblsciclo").vw.getWidth());
		views.get("btnsciclo").vw.setLeft(views.get("txtbandasciclo").vw.getLeft() + views.get("txtbandasciclo").vw.getWidth());
		views.get("txtbandasperiodo").vw.setLeft(views.get("lblsperiodo").vw.getLeft() + views.get("lblsperiodo").vw.getWidth());
		views.get("btnsperiodo").vw.setLeft(views.get("txtbandasperiodo").vw.getLeft() + views.get("txtbandasperiodo").vw.getWidth());
		views.get("txtbandassls").vw.setLeft(views.get("lblssls").vw.getLeft() + views.get("lblssls").vw.getWidth());
		views.get("btnssls").vw.setLeft(views.get("txtbandassls").vw.getLeft() + views.get("txtbandassls").vw.getWidth());
		views.get("txtbandassensibilidad").vw.setLeft(views.get("lblssensibilidad").vw.getLeft() + views.get("lblssensibilidad").vw.getWidth());
		views.get("btnssensibilidad").vw.setLeft(views.get("txtbandassensibilidad").vw.getLeft() + views.get("txtbandassensibilidad").vw.getWidth());
		
		// Centers the animation horizontally in the instructions panel; its top keeps whatever
		// value scaling left it.
		views.get("gifanimado").vw.setLeft(views.get("pnlinstrucciones").vw.getLeft() + views.get("pnlinstrucciones").vw.getWidth() / 2 - views.get("gifanimado").vw.getWidth() / 2);
		// The steps label sits 5*scale below the animation's bottom.
		views.get("lblnfopasos").vw.setTop((int)(views.get("gifanimado").vw.getTop() + views.get("gifanimado").vw.getHeight() + 5 * scale));
		views.get("lblnfopasos").vw.setWidth((int)(0.96 * width));
		// Centering reads the width set on the line above, so the width has to be assigned first.
		views.get("lblnfopasos").vw.setLeft(views.get("pnlinstrucciones").vw.getLeft() + views.get("pnlinstrucciones").vw.getWidth() / 2 - views.get("lblnfopasos").vw.getWidth() / 2);


		// Centers the wait view on the screen using half the width and height, truncated to int.
		views.get("mvcwait").vw.setTop((int)(0.5 * height - views.get("mvcwait").vw.getHeight() / 2));
		views.get("mvcwait").vw.setLeft((int)(0.5 * width - views.get("mvcwait").vw.getWidth() / 2));
		
		views.get("lblactualizandoinformacion").vw.setWidth(views.get("btnsavequit").vw.getWidth());
		views.get("lblactualizandoinformacion").vw.setHeight(views.get("btnsavequit").vw.getHeight());
		views.get("lblactualizandoinformacion").vw.setTop(views.get("btnsavequit").vw.getTop());
		views.get("lblactualizandoinformacion").vw.setLeft(views.get("btnsavequit").vw.getLeft());
		
		views.get("lblcopyright").vw.setLeft((int)(0.5 * width - views.get("lblcopyright").vw.getWidth() / 2));
		// Bottom row: the save-file button aligns with the received label's left edge, and the
		// load-file button follows 20*scale to its right.
		views.get("btnsavefile").vw.setLeft(views.get("lblrecibido").vw.getLeft() );
		views.get("btnloadfile").vw.setLeft((int)(views.get("btnsavefile").vw.getLeft() + views.get("btnsavefile").vw.getWidth() + 20 * scale));
		// The English button's right edge meets the received label's right edge, and the Spanish
		// button sits 20*scale to its left.
		views.get("btnidiomaingles").vw.setLeft(views.get("lblrecibido").vw.getLeft()+views.get("lblrecibido").vw.getWidth() - views.get("btnidiomaingles").vw.getWidth());
		views.get("btnidiomaspanish").vw.setLeft((int)(views.get("btnidiomaingles").vw.getLeft() - 20 * scale - views.get("btnidiomaspanish").vw.getWidth()));
		// Each view in the bottom row is bottom-aligned with the load-file button, whose top this
		// method never changes.
		views.get("btnsavefile").vw.setTop(views.get("btnloadfile").vw.getTop() + views.get("btnloadfile").vw.getHeight() - views.get("btnsavefile").vw.getHeight());
		views.get("lblcopyright").vw.setTop(views.get("btnloadfile").vw.getTop() + views.get("btnloadfile").vw.getHeight() - views.get("lblcopyright").vw.getHeight());
		views.get("btnidiomaingles").vw.setTop(views.get("btnloadfile").vw.getTop() + views.get("btnloadfile").vw.getHeight() - views.get("btnidiomaingles").vw.getHeight() );
		views.get("btnidiomaspanish").vw.setTop(views.get("btnloadfile").vw.getTop() + views.get("btnloadfile").vw.getHeight() - views.get("btnidiomaspanish").vw.getHeight());
		
	}
}
