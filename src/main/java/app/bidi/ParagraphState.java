package app.bidi;

public final class ParagraphState extends StateBase {

   public boolean enabled;

   public app.bidi.LevelCache cache = new app.bidi.LevelCache();

   public int limit = 95;

   public CharCursor state;

   /**
    * Creates the state
    * @param source the data source
    */
   public ParagraphState( TextSource source ) {
      super(8, null);
      // Each new state gets its own cursor over the given source.
      this.state = new CharCursor(source);
   }

}
