/*
 * Fills each row of a RecyclerView list of betting picks from a list of BlogParseItem objects.
 * onCreateViewHolder inflates the row layout once per holder, and the ViewHolder looks up its
 * views and keeps the outcome label's starting text colours. onBindViewHolder copies the item's
 * text fields into the row, then picks a league icon, an outcome label and a score display. The
 * icon comes from a long series of independent case-sensitive substring tests on the league name,
 * where the last match wins. setFilter swaps in a copy of a new list and redraws the rows, and
 * getItemCount reads whichever list is current.
 */
package alvavo.aimbet.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row type and one layout serve all positions; rows are recycled, so every bind must set each
 * view it touches, including the icon and the outcome colour.
 */
public class BlogParseAdapter extends RecyclerView.Adapter<BlogParseAdapter.ViewHolder> {

    /**
     * Rows are read from here by position. The constructor keeps the caller's list object itself,
     * while setFilter replaces it with a private copy, so the two entry points differ in whether
     * later changes by the caller reach the adapter.
     */
    private ArrayList<BlogParseItem> blogParseItems;
    /**
     * Used during binding to resolve the won and lost colour resources.
     */
    private Context context;

    /**
     * Stores both arguments as given, without copying. Until setFilter runs, the adapter reads the
     * same list the caller holds, so the caller's changes to it are seen on the next count or
     * bind.
     */
    public BlogParseAdapter(ArrayList<BlogParseItem> blogParseItems, Context context) {
        this.blogParseItems = blogParseItems;
        this.context = context;
    }

    /**
     * Called by RecyclerView only when no recycled holder is free, so the work done here is not
     * repeated per position.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row receives layout params from the RecyclerView, but
        // attachToRoot is false because RecyclerView adds the view itself. viewType is never read,
        // so every row uses blog_parse_item.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_parse_item, parent, false);
        // The holder caches the child views and the outcome colours once, so later binds reuse
        // them without lookups.
        return new ViewHolder(v);
    }

    /**
     * Called for each position that scrolls into view, possibly on a holder that showed another
     * item before; that is why the icon and outcome colour are reset or set on every path below.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must lie in 0 to getItemCount() - 1 of the current list; ArrayList.get throws
        // IndexOutOfBoundsException outside that range.
        BlogParseItem blogParseItem = blogParseItems.get(position);

        // The text fields are copied verbatim first; the outcome and score written here are
        // replaced further down once they have been normalised.
        holder.dateTv.setText(blogParseItem.getDate());
        holder.leagueTv.setText(blogParseItem.getLeague());
        holder.matchTv.setText(blogParseItem.getMatch());
        holder.timeTv.setText(blogParseItem.getTime());
        holder.pickTv.setText(blogParseItem.getPick());
        holder.oddsTv.setText(blogParseItem.getOdds());
        // This raw score is overwritten at the end of the method by either the same text or the
        // placeholder symbol.
        holder.scoreTv.setText(blogParseItem.getScore());
        // Likewise overwritten by the outcome branch below, which maps the raw value to Won, Lost
        // or an ellipsis.
        holder.outcomeTv.setText(blogParseItem.getOutcome());

        // The league string drives every icon test below and must not be null, or the first
        // contains call throws NullPointerException. None of the tests uses else, so a name can
        // match many blocks and each match overwrites the image; the last matching block in source
        // order decides the icon. For example "FIFA World Cup" first gets the fifa image and then
        // world_cup.
        String league = blogParseItem.getLeague();
        // A league that matches no key shows no icon, not the one a recycled row had before.
        holder.flagIv.setImageResource(android.R.color.transparent);

        //FIFA FRANCHIZE
        if (league.contains("FIFA")){
            // Broad keys are tested first so that narrower competition keys and the country names
            // tested later can override them.
            holder.flagIv.setImageResource(R.drawable.fifa);
        }

        //FIFA WC FRANCHIZE
        if (league.contains("World Cup") || league.contains("WC")){
            // WC matches those two capitals anywhere in the name. Club World Cup names also land
            // here before the club competition block further down replaces the image.
            holder.flagIv.setImageResource(R.drawable.world_cup);
        }

        //FIFA INTERNATIONAL FRIENDLY FRANCHIZE
        if (league.contains("International Friendly") || league.contains("International Club Friendly")
                || league.contains("International Friendlies") || league.contains("International Club Friendlies")
                || league.contains("Club Friendly") || league.contains("Club Friendlies")){
            // The short key Club Friendly already covers the longer International Club Friendly
            // form, so either spelling ends here unless a later block matches.
            holder.flagIv.setImageResource(R.drawable.friendly);
        }

        //EURO FRANCHIZE
        if (league.contains("Euro")){
            // Euro also matches Europe, European and Europa, so all of those names set this image
            // first and then move on to the Europe or Europa blocks below.
            holder.flagIv.setImageResource(R.drawable.euro2016_color);
        }

        //REGIONAL LOGOS
        //UEFA FRANCHIZE
        if (league.contains("UEFA")){
            // UEFA alone gives this image. Trace "UEFA Nations League": euro is skipped, uefa is
            // set here, then the Nations League block replaces it.
            holder.flagIv.setImageResource(R.drawable.uefa);
        }

        //EUROPEAN FRANCHIZE
        if (league.contains("Europe") || league.contains("European")){
            // Europa does not contain Europe, so Europa names skip this block and reach the uel
            // block instead.
            holder.flagIv.setImageResource(R.drawable.europe);
        }

        //ASIAN FRANCHIZE
        if (league.contains("Asia") || league.contains("Asian") || league.contains("Asia World Cup")
                || league.contains("Asia WC Qualification") || league.contains("Asian World Cup")
                || league.contains("Asian World Cup Qualification")){
            // Trace "Asian Champions League": asia here, ucl at the Champions League block, then
            // afc_cl at the confederation club block, which is the final image.
            holder.flagIv.setImageResource(R.drawable.asia);
        }

        //AFRICAN FRANCHIZE
        if (league.contains("Africa") || league.contains("African") || league.contains("Africa WC")
                || league.contains("Africa WC Qualification") || league.contains("Africa World Cup")){
            // "South Africa" and "Central Africa Republic" get this image first and are overridden
            // by their own blocks in the country section.
            holder.flagIv.setImageResource(R.drawable.africa);
        }

        //NORTH AMERICAN FRANCHIZE
        if (league.contains("North America") || league.contains("N. America")){
            // The tests are case-sensitive, so only the capitalised full form and the N.
            // abbreviation match here.
            holder.flagIv.setImageResource(R.drawable.north_america);
        }

        //SOUTH AMERICAN FRANCHIZE
        if (league.contains("South America") || league.contains("S. America")){
            holder.flagIv.setImageResource(R.drawable.south_america);
        }

        //NATIONS LEAGUE FRANCHIZE
        if (league.contains("Nations League") || league.contains("UEFA Nations League")){
            // "UEFA Nations League" already contains Nations League, so the second test adds no
            // case beyond the first.
            holder.flagIv.setImageResource(R.drawable.nations_league);
        }

        //FIFA CWC FRANCHIZE
        if (league.contains("Club World Cup") || league.contains("CWC")){
            // Placed after the World Cup block, so "Club World Cup" ends on this image rather than
            // world_cup. CWC is an uppercase substring test.
            holder.flagIv.setImageResource(R.drawable.club_world_cup);
        }

        //CONCACAF FRANCHIZE
        if (league.contains("CONCACAF")){
            // CONCACAF names also contain CAF; the CAF block below excludes them explicitly, so
            // they keep this image unless a later key such as Gold matches.
            holder.flagIv.setImageResource(R.drawable.concacaf);
        }

        //GOLD CUP FRANCHIZE
        if (league.contains("Gold Cup") || league.contains("Gold")){
            // Gold matches any name with that capitalised word. Trace "CONCACAF Gold Cup":
            // concacaf is set above, this block sets gold_cup, and the CAF block is skipped.
            holder.flagIv.setImageResource(R.drawable.gold_cup);
        }

        //UEFA REGIONAL COMPETITIONS FRANCHIZE
        //CHAMPIONS LEAGUE FRANCHIZE
        if (league.contains("Champions League") || league.contains("UEFA Champions League") || league.contains("UCL")
                || league.contains("UEFA UCL")){
            // Any name containing Champions League gets ucl here, whatever its confederation; the
            // AFC and CAF blocks below replace it for theirs.
            holder.flagIv.setImageResource(R.drawable.ucl);
        }

        //EUROPA LEAGUE FRANCHIZE
        if (league.contains("Europa League") || league.contains("UEFA Europa League") || league.contains("UEL")
                || league.contains("Europa") || league.contains("Europa Conference")){
            // Trace "UEFA Europa League": euro, then uefa, then uel here. Names with "Europa
            // Conference" also pass this test, which is why the Conference block follows it.
            holder.flagIv.setImageResource(R.drawable.uel);
        }

        //CONFERENCE LEAGUE FRANCHIZE
        if (league.contains("Conference League") || league.contains("UEFA Conference") || league.contains("Conference")){
            // Trace "Europa Conference League": euro, uel, then conference_league here, which
            // stays unless a later key matches.
            holder.flagIv.setImageResource(R.drawable.conference_league);
        }

        //SUPER CUP FRANCHIZE
        if (league.contains("Super Cup") || league.contains("UEFA Super Cup") || league.contains("UEFA Supercup")){
            // "UEFA Supercup" does not contain Super Cup and matches only through its own test.
            // Trace "CAF Super Cup": supercup here, then caf at the CAF block.
            holder.flagIv.setImageResource(R.drawable.supercup);
        }

        //LIBERTADORES FRANCHIZE
        if (league.contains("Libertadores")){
            // These two keys sit after the regional blocks, so a name holding both South America
            // and one of them ends on the competition image.
            holder.flagIv.setImageResource(R.drawable.libertadores);
        }

        //SUDAMERICANA FRANCHIZE
        if (league.contains("Sudamericana")){
            holder.flagIv.setImageResource(R.drawable.sudamericana);
        }

        //AFC REGIONAL COMPETITIONS
        //AFC CHAMPIONS LEAGUE FRANCHIZE
        if (league.contains("AFC Champions League") || league.contains("Asia Champions League")
                || league.contains("Asian Champions League") || league.contains("AFC Asia Champions League")
                || league.contains("AFC Asian Champions League")){
            // Trace "AFC Champions League": ucl at the Champions League block, then this image.
            // Names spelled with Asia or Asian also pass the asia block first.
            holder.flagIv.setImageResource(R.drawable.afc_cl);
        }

        //AFC CUP FRANCHIZE
        if (league.contains("AFC Cup")){
            // "AFC Cup" does not contain Champions League, so among the club competition blocks
            // only this one matches it.
            holder.flagIv.setImageResource(R.drawable.afc_cup);
        }

        //CAF REGIONAL COMPETITIONS
        //CAF FRANCHIZE
        if (!league.contains("CONCACAF") && (league.contains("CAF") || league.contains("CAF Super Cup") || league.contains("CAF Supercup"))){
            // "CAF Champions League" reaches this block after the Champions League icon was set
            // and ends with the CAF icon. "CAF" is an uppercase substring test, so any league with
            // those three capitals in a row lands here too, except CONCACAF's, which keep theirs.
            holder.flagIv.setImageResource(R.drawable.caf);
        }

        //AFRICA CUP OF NATIONS FRANCHIZE
        if (league.contains("AFCON") || league.contains("Africa Cup Of Nations") || league.contains("Africa Nations Cup")){
            // AFCON contains AFC but neither "AFC Cup" nor CAF, so it reaches this image without
            // the afc_cup or caf steps. "Africa Cup Of Nations" must have the capital O as
            // written, and that form sets africa first.
            holder.flagIv.setImageResource(R.drawable.afcon);
        }

        //COSAFA FRANCHIZE
        if (league.contains("COSAFA") || league.contains("CAF COSAFA")){
            // COSAFA has no CAF run of letters, but "CAF COSAFA" does, so that form sets caf first
            // and then this image.
            holder.flagIv.setImageResource(R.drawable.cosafa);
        }

        //ICC FRANCHIZE
        if (league.contains("International Champions Cup") || league.contains("ICC")){
            // ICC is an uppercase substring test, like the other short acronyms in this method.
            holder.flagIv.setImageResource(R.drawable.icc);
        }

        //AUDI CUP FRANCHIZE
        if (league.contains("Audi Cup") || league.contains("Audi")){
            // This is the last competition block. Every country and sport block follows it, so any
            // later key in the same name overrides a competition image.
            holder.flagIv.setImageResource(R.drawable.audi_cup);
        }

        //GLOBAL COUNTRY FLAGS FRANCHIZE
        if (league.contains("Afghanistan")){
            // Country and sport keys run roughly alphabetically. Order matters only where one key
            // lies inside another or inside a longer name, as noted at those pairs.
            holder.flagIv.setImageResource(R.drawable.afghanistan);
        }
        if (league.contains("Albania")){
            holder.flagIv.setImageResource(R.drawable.albania);
        }
        // The hyphenated form must appear exactly; a spaced spelling does not match.
        if (league.contains("Aland-Islands")){
            holder.flagIv.setImageResource(R.drawable.aland_islands);
        }
        if (league.contains("Albania")){
            holder.flagIv.setImageResource(R.drawable.albania);
        }
        if (league.contains("Algeria")){
            holder.flagIv.setImageResource(R.drawable.algeria);
        }
        // "American Samoa" also matches "Samoa". This block is earlier, so its flag loses.
        if (league.contains("Samoa")){
            holder.flagIv.setImageResource(R.drawable.samoa);
        }
        if (league.contains("American Samoa")){
            holder.flagIv.setImageResource(R.drawable.american_samoa);
        }
        // The American and British Virgin Islands also match "Virgin Islands". This block is
        // earlier, so its flag loses.
        if (league.contains("Virgin Islands")){
            holder.flagIv.setImageResource(R.drawable.virgin_islands);
        }
        // "American Virgin Islands" contains Virgin Islands, so it passes the block above first
        // and ends here.
        if (league.contains("American Virgin Islands")){
            holder.flagIv.setImageResource(R.drawable.american_virgin_island);
        }
        if (league.contains("Andalusia")){
            holder.flagIv.setImageResource(R.drawable.andalusia);
        }
        if (league.contains("Andorra")){
            holder.flagIv.setImageResource(R.drawable.andorra);
        }
        if (league.contains("Angola")){
            holder.flagIv.setImageResource(R.drawable.angola);
        }
        if (league.contains("Anguilla")){
            holder.flagIv.setImageResource(R.drawable.anguilla);
        }
        if (league.contains("Antigua")){
            holder.flagIv.setImageResource(R.drawable.antigua_and_barbuda);
        }
        // Arab also matches Arabia, so "Saudi Arabia" sets arabic here and is overridden by the
        // Saudi block later.
        if (league.contains("Arabic") || league.contains("Arab")){
            holder.flagIv.setImageResource(R.drawable.arabic);
        }
        if (league.contains("Argentina")){
            holder.flagIv.setImageResource(R.drawable.argentina);
        }
        if (league.contains("Armenia")){
            holder.flagIv.setImageResource(R.drawable.armenia);
        }
        if (league.contains("Aruba")){
            holder.flagIv.setImageResource(R.drawable.aruba);
        }
        // A name with both ATP and Challenger ends on the challenger image further down.
        if (league.contains("ATP")){
            holder.flagIv.setImageResource(R.drawable.atp);
        }
        // Neither Australia nor Austria contains the other, so these two blocks do not both match
        // on those words alone.
        if (league.contains("Australia")){
            holder.flagIv.setImageResource(R.drawable.australia);
        }
        if (league.contains("Austria")){
            holder.flagIv.setImageResource(R.drawable.austria);
        }
        if (league.contains("Azerbaijan")){
            holder.flagIv.setImageResource(R.drawable.azerbaijan);
        }
        if (league.contains("Bahamas")){
            holder.flagIv.setImageResource(R.drawable.bahamas);
        }
        if (league.contains("Bahrain")){
            holder.flagIv.setImageResource(R.drawable.bahrain);
        }
        if (league.contains("Bangladesh")){
            holder.flagIv.setImageResource(R.drawable.bangladesh);
        }
        if (league.contains("Barbados")){
            holder.flagIv.setImageResource(R.drawable.barbados);
        }
        if (league.contains("Basque")){
            holder.flagIv.setImageResource(R.drawable.basque);
        }
        if (league.contains("Belarus")){
            holder.flagIv.setImageResource(R.drawable.belarus);
        }
        if (league.contains("Belgium")){
            holder.flagIv.setImageResource(R.drawable.belgium);
        }
        if (league.contains("Belize")){
            holder.flagIv.setImageResource(R.drawable.belize);
        }
        if (league.contains("Benin")){
            holder.flagIv.setImageResource(R.drawable.benin);
        }
        if (league.contains("Bermuda")){
            holder.flagIv.setImageResource(R.drawable.bermuda);
        }
        if (league.contains("Bhutan")){
            holder.flagIv.setImageResource(R.drawable.bhutan);
        }
        if (league.contains("Bikes")){
            holder.flagIv.setImageResource(R.drawable.bikes);
        }
        if (league.contains("Bolivia")){
            holder.flagIv.setImageResource(R.drawable.bolivia);
        }
        if (league.contains("Bonaire")){
            holder.flagIv.setImageResource(R.drawable.bonaire);
        }
        if (league.contains("Bosnia")){
            // Bosnia alone suffices, so a name with only Herzegovina does not match.
            holder.flagIv.setImageResource(R.drawable.bosnia_herzegovina);
        }
        if (league.contains("Botswana")){
            holder.flagIv.setImageResource(R.drawable.botswana);
        }
        if (league.contains("Brazil")){
            holder.flagIv.setImageResource(R.drawable.brazil);
        }
        // The singular key also covers "British Virgin Islands", and this block comes after the
        // Virgin Islands one, so British names win here.
        if (league.contains("British Virgin Island")){
            holder.flagIv.setImageResource(R.drawable.british_virgin_islands);
        }
        if (league.contains("Brunei")){
            holder.flagIv.setImageResource(R.drawable.brunei);
        }
        if (league.contains("Bulgaria")){
            holder.flagIv.setImageResource(R.drawable.bulgaria);
        }
        if (league.contains("Burkina Faso")){
            holder.flagIv.setImageResource(R.drawable.burkina_faso);
        }
        if (league.contains("Burma")){
            holder.flagIv.setImageResource(R.drawable.burma);
        }
        if (league.contains("Burundi")){
            holder.flagIv.setImageResource(R.drawable.burundi);
        }
        // Event and sport series keys are mixed into the same alphabetical run and follow the same
        // last-match rule.
        if (league.contains("Calendar")){
            holder.flagIv.setImageResource(R.drawable.calendar_color);
        }
        if (league.contains("Cambodia")){
            holder.flagIv.setImageResource(R.drawable.cambodia);
        }
        if (league.contains("Cameroon")){
            holder.flagIv.setImageResource(R.drawable.cameroon);
        }
        if (league.contains("Canada")){
            holder.flagIv.setImageResource(R.drawable.canada);
        }
        if (league.contains("Cape Verde")){
            holder.flagIv.setImageResource(R.drawable.cape_verde);
        }
        if (league.contains("Catalonia")){
            holder.flagIv.setImageResource(R.drawable.catalonia);
        }
        if (league.contains("Cayman Islands")){
            holder.flagIv.setImageResource(R.drawable.cayman_islands);
        }
        // CAR is a case-sensitive acronym test. "Central Africa Republic" first gets africa from
        // the regional block and then this image.
        if (league.contains("Central Africa Republic") || league.contains("CAR")){
            holder.flagIv.setImageResource(R.drawable.central_african_rep);
        }
        if (league.contains("Chad")){
            holder.flagIv.setImageResource(R.drawable.chad);
        }
        if (league.contains("Challenger")){
            holder.flagIv.setImageResource(R.drawable.challenger);
        }
        if (league.contains("Chile")){
            holder.flagIv.setImageResource(R.drawable.chile);
        }
        if (league.contains("China")){
            holder.flagIv.setImageResource(R.drawable.china);
        }
        if (league.contains("Christmas")){
            holder.flagIv.setImageResource(R.drawable.christmas_island);
        }
        if (league.contains("Colombia")){
            holder.flagIv.setImageResource(R.drawable.colombia);
        }
        if (league.contains("Comoros")){
            holder.flagIv.setImageResource(R.drawable.comoros);
        }
        // Trace "DR Congo": congo here, then dr_congo at the DR Congo block a few blocks later.
        if (league.contains("Congo")){
            holder.flagIv.setImageResource(R.drawable.congo);
        }
        if (league.contains("Cook") || league.contains("Cook Islands")){
            holder.flagIv.setImageResource(R.drawable.cook_islands);
        }
        if (league.contains("Copa America")){
            holder.flagIv.setImageResource(R.drawable.copa_america_color);
        }
        if (league.contains("Costa Rica")){
            holder.flagIv.setImageResource(R.drawable.costa_rica);
        }
        if (league.contains("Croatia")){
            holder.flagIv.setImageResource(R.drawable.croatia);
        }
        if (league.contains("CTL")){
            holder.flagIv.setImageResource(R.drawable.ctl);
        }
        if (league.contains("Cuba")){
            holder.flagIv.setImageResource(R.drawable.cuba);
        }
        if (league.contains("Curacao")){
            holder.flagIv.setImageResource(R.drawable.curacao);
        }
        if (league.contains("Cyprus")){
            holder.flagIv.setImageResource(R.drawable.cyprus);
        }
        if (league.contains("Czech")){
            holder.flagIv.setImageResource(R.drawable.czech_republic);
        }
        if (league.contains("Davis") || league.contains("Davis Cup")){
            holder.flagIv.setImageResource(R.drawable.davis_cup);
        }
        if (league.contains("Denmark")){
            holder.flagIv.setImageResource(R.drawable.denmark);
        }
        if (league.contains("Djibouti")){
            holder.flagIv.setImageResource(R.drawable.djibouti);
        }
        // Dominica is a prefix of Dominican, so "Dominican Republic" sets dominica here and
        // dominican_rep in the next block.
        if (league.contains("Dominica")){
            holder.flagIv.setImageResource(R.drawable.dominica);
        }
        if (league.contains("Dominican") || league.contains("Dominican Republic")){
            holder.flagIv.setImageResource(R.drawable.dominican_rep);
        }
        if (league.contains("DR Congo") || league.contains("DRC")){
            holder.flagIv.setImageResource(R.drawable.dr_congo);
        }
        if (league.contains("DTM")){
            holder.flagIv.setImageResource(R.drawable.dtm);
        }
        // Matches any name containing Timor.
        if (league.contains("Timor")){
            holder.flagIv.setImageResource(R.drawable.east_timor);
        }
        if (league.contains("Ecuador")){
            holder.flagIv.setImageResource(R.drawable.ecuador);
        }
        // "Equatorial Guinea" also matches "Guinea". This block is earlier, so its flag loses.
        if (league.contains("Guinea")){
            holder.flagIv.setImageResource(R.drawable.guinea);
        }
        if (league.contains("Equatorial")){
            holder.flagIv.setImageResource(R.drawable.equatorial_guinea);
        }
        if (league.contains("Egypt")){
            holder.flagIv.setImageResource(R.drawable.egypt);
        }
        if (league.contains("Salvador")){
            holder.flagIv.setImageResource(R.drawable.el_salvador);
        }
        // England and Britain are separate keys; a name with both ends on great_britain, which
        // comes later.
        if (league.contains("England")){
            holder.flagIv.setImageResource(R.drawable.england);
        }
        if (league.contains("Eritrea")){
            holder.flagIv.setImageResource(R.drawable.eritrea);
        }
        if (league.contains("Estonia")){
            holder.flagIv.setImageResource(R.drawable.estonia);
        }
        if (league.contains("Ethiopia")){
            holder.flagIv.setImageResource(R.drawable.ethiopia);
        }
        if (league.contains("Exhibition")){
            holder.flagIv.setImageResource(R.drawable.exhibition);
        }
        if (league.contains("Falkland")){
            holder.flagIv.setImageResource(R.drawable.falkland_islands);
        }
        if (league.contains("Faroe") || league.contains("Feroe")){
            holder.flagIv.setImageResource(R.drawable.faroe_islands);
        }
        if (league.contains("Federation") || league.contains("Federation Cup")){
            holder.flagIv.setImageResource(R.drawable.federation_cup);
        }
        if (league.contains("Fiji")){
            holder.flagIv.setImageResource(R.drawable.fiji);
        }
        if (league.contains("Finland")){
            holder.flagIv.setImageResource(R.drawable.finland);
        }
        if (league.contains("Formula 1")){
            holder.flagIv.setImageResource(R.drawable.formula_1);
        }
        if (league.contains("Formula E")){
            holder.flagIv.setImageResource(R.drawable.formula_e);
        }
        if (league.contains("France")){
            holder.flagIv.setImageResource(R.drawable.france);
        }
        // "French Guyana" also matches "Guyana". This block is earlier, so its flag loses.
        if (league.contains("Guyana")){
            holder.flagIv.setImageResource(R.drawable.guyana);
        }
        if (league.contains("French") || league.contains("French Guyana")){
            holder.flagIv.setImageResource(R.drawable.french_guyana);
        }
        if (league.contains("Gabon")){
            holder.flagIv.setImageResource(R.drawable.gabon);
        }
        if (league.contains("Gambia")){
            holder.flagIv.setImageResource(R.drawable.gambia);
        }
        if (league.contains("Georgia")){
            holder.flagIv.setImageResource(R.drawable.georgia);
        }
        // Germany is matched only in English spelling, as with every country key here.
        if (league.contains("Germany")){
            holder.flagIv.setImageResource(R.drawable.germany);
        }
        if (league.contains("Ghana")){
            holder.flagIv.setImageResource(R.drawable.ghana);
        }
        if (league.contains("Gibraltar")){
            holder.flagIv.setImageResource(R.drawable.gibraltar);
        }
        if (league.contains("Granada")){
            holder.flagIv.setImageResource(R.drawable.granada);
        }
        if (league.contains("Britain")){
            holder.flagIv.setImageResource(R.drawable.great_britain);
        }
        if (league.contains("Greece")){
            holder.flagIv.setImageResource(R.drawable.greece);
        }
        if (league.contains("Greenland")){
            holder.flagIv.setImageResource(R.drawable.greenland);
        }
        if (league.contains("Grenada")){
            holder.flagIv.setImageResource(R.drawable.grenada);
        }
        if (league.contains("Guadeloupe")){
            holder.flagIv.setImageResource(R.drawable.guadeloupe);
        }
        if (league.contains("Guam")){
            holder.flagIv.setImageResource(R.drawable.guam);
        }
        if (league.contains("Guatemala")){
            holder.flagIv.setImageResource(R.drawable.guatemala);
        }
        // "Guinea-Bissau" also matches "Guinea" above. This block is later, so its flag wins.
        if (league.contains("Bissau")){
            holder.flagIv.setImageResource(R.drawable.guinea_bissau);
        }
        if (league.contains("Haiti")){
            holder.flagIv.setImageResource(R.drawable.haiti);
        }
        if (league.contains("Honduras")){
            holder.flagIv.setImageResource(R.drawable.honduras);
        }
        if (league.contains("Hong Kong")){
            holder.flagIv.setImageResource(R.drawable.hong_kong);
        }
        if (league.contains("Hopman")){
            holder.flagIv.setImageResource(R.drawable.hopman_cup);
        }
        if (league.contains("Hungary")){
            holder.flagIv.setImageResource(R.drawable.hungary);
        }
        if (league.contains("Iceland")){
            holder.flagIv.setImageResource(R.drawable.iceland);
        }
        // India and Indonesia do not contain each other, so each of those names gets only its own
        // flag among the two.
        if (league.contains("India")){
            holder.flagIv.setImageResource(R.drawable.india);
        }
        if (league.contains("Indonesia")){
            holder.flagIv.setImageResource(R.drawable.indonesia);
        }
        if (league.contains("Indycar")){
            holder.flagIv.setImageResource(R.drawable.indycar);
        }
        if (league.contains("IPTL")){
            holder.flagIv.setImageResource(R.drawable.iptl);
        }
        if (league.contains("Iran")){
            holder.flagIv.setImageResource(R.drawable.iran);
        }
        if (league.contains("Iraq")){
            holder.flagIv.setImageResource(R.drawable.iraq);
        }
        // Names with North Ireland or N. Ireland get ireland here and n_ireland at a later block.
        if (league.contains("Ireland")){
            holder.flagIv.setImageResource(R.drawable.ireland);
        }
        if (league.contains("Israel")){
            holder.flagIv.setImageResource(R.drawable.israel);
        }
        if (league.contains("Italy")){
            holder.flagIv.setImageResource(R.drawable.italy);
        }
        if (league.contains("ITF")){
            holder.flagIv.setImageResource(R.drawable.itf);
        }
        if (league.contains("Ivory Coast")){
            holder.flagIv.setImageResource(R.drawable.ivory_coast);
        }
        if (league.contains("Jamaica")){
            holder.flagIv.setImageResource(R.drawable.jamaica);
        }
        if (league.contains("Japan")){
            holder.flagIv.setImageResource(R.drawable.japan);
        }
        if (league.contains("Jersey")){
            holder.flagIv.setImageResource(R.drawable.jersey);
        }
        if (league.contains("Jordan")){
            holder.flagIv.setImageResource(R.drawable.jordan);
        }
        if (league.contains("Kazakhstan")){
            holder.flagIv.setImageResource(R.drawable.kazakhstan);
        }
        if (league.contains("Kenya")){
            holder.flagIv.setImageResource(R.drawable.kenya);
        }
        if (league.contains("Kiribati")){
            holder.flagIv.setImageResource(R.drawable.kiribati);
        }
        if (league.contains("Kosovo")){
            holder.flagIv.setImageResource(R.drawable.kosovo);
        }
        if (league.contains("Kuwait")){
            holder.flagIv.setImageResource(R.drawable.kuwait);
        }
        if (league.contains("Kyrgyzstan") || league.contains("Kyrgystan")){
            holder.flagIv.setImageResource(R.drawable.kyrgyzstan);
        }
        if (league.contains("Laos")){
            holder.flagIv.setImageResource(R.drawable.laos);
        }
        if (league.contains("Latvia")){
            holder.flagIv.setImageResource(R.drawable.latvia);
        }
        if (league.contains("Lebanon")){
            holder.flagIv.setImageResource(R.drawable.lebanon);
        }
        if (league.contains("Lesotho")){
            holder.flagIv.setImageResource(R.drawable.lesotho);
        }
        if (league.contains("Liberia")){
            holder.flagIv.setImageResource(R.drawable.liberia);
        }
        if (league.contains("Libya")){
            holder.flagIv.setImageResource(R.drawable.libya);
        }
        if (league.contains("Liechtenstein")){
            holder.flagIv.setImageResource(R.drawable.liechtenstein);
        }
        if (league.contains("Lithuania")){
            holder.flagIv.setImageResource(R.drawable.lithuania);
        }
        if (league.contains("Luxembourg")){
            holder.flagIv.setImageResource(R.drawable.luxembourg);
        }
        if (league.contains("Macao")){
            holder.flagIv.setImageResource(R.drawable.macao);
        }
        if (league.contains("Macedonia")){
            holder.flagIv.setImageResource(R.drawable.macedonia);
        }
        if (league.contains("Madagascar")){
            holder.flagIv.setImageResource(R.drawable.madagascar);
        }
        if (league.contains("Malawi")){
            holder.flagIv.setImageResource(R.drawable.malawi);
        }
        if (league.contains("Malaysia")){
            holder.flagIv.setImageResource(R.drawable.malaysia);
        }
        if (league.contains("Maldives")){
            holder.flagIv.setImageResource(R.drawable.maldives);
        }
        // Case sensitivity keeps Mali from matching Somalia, whose letters hold mali only in
        // lowercase.
        if (league.contains("Mali")){
            holder.flagIv.setImageResource(R.drawable.mali);
        }
        if (league.contains("Malta")){
            holder.flagIv.setImageResource(R.drawable.malta);
        }
        if (league.contains("Marshall")){
            holder.flagIv.setImageResource(R.drawable.marshall_islands);
        }
        if (league.contains("Martinique")){
            holder.flagIv.setImageResource(R.drawable.martinique);
        }
        if (league.contains("Mauritania")){
            holder.flagIv.setImageResource(R.drawable.mauritania);
        }
        if (league.contains("Mauritius")){
            holder.flagIv.setImageResource(R.drawable.mauritius);
        }
        if (league.contains("Mexico")){
            holder.flagIv.setImageResource(R.drawable.mexico);
        }
        if (league.contains("Micronesia")){
            holder.flagIv.setImageResource(R.drawable.micronesia);
        }
        if (league.contains("Moldova")){
            holder.flagIv.setImageResource(R.drawable.moldova);
        }
        if (league.contains("Monaco")){
            holder.flagIv.setImageResource(R.drawable.monaco);
        }
        if (league.contains("Mongolia")){
            holder.flagIv.setImageResource(R.drawable.mongolia);
        }
        if (league.contains("Montenegro")){
            holder.flagIv.setImageResource(R.drawable.montenegro);
        }
        if (league.contains("Montserrat")){
            holder.flagIv.setImageResource(R.drawable.montserrat);
        }
        if (league.contains("Morocco")){
            holder.flagIv.setImageResource(R.drawable.morocco);
        }
        // The Moto keys need the space as written; a spelling without it matches none of the three
        // blocks.
        if (league.contains("Moto 2") || league.contains("Moto Two")){
            holder.flagIv.setImageResource(R.drawable.moto2);
        }
        if (league.contains("Moto 3") || league.contains("Moto Three")){
            holder.flagIv.setImageResource(R.drawable.moto3);
        }
        if (league.contains("Moto GP")){
            holder.flagIv.setImageResource(R.drawable.motogp);
        }
        if (league.contains("Mozambique")){
            holder.flagIv.setImageResource(R.drawable.mozambique);
        }
        if (league.contains("Myanmar")){
            holder.flagIv.setImageResource(R.drawable.myanmar);
        }
        if (league.contains("Namibia")){
            holder.flagIv.setImageResource(R.drawable.namibia);
        }
        if (league.contains("Nascar")){
            holder.flagIv.setImageResource(R.drawable.nascar);
        }
        if (league.contains("Nauru")){
            holder.flagIv.setImageResource(R.drawable.nauru);
        }
        if (league.contains("Nepal")){
            holder.flagIv.setImageResource(R.drawable.nepal);
        }
        // Trace "Netherlands Antilles": netherlands here, then antilles in the next block.
        if (league.contains("Netherlands") || league.contains("Holland")){
            holder.flagIv.setImageResource(R.drawable.netherlands);
        }
        if (league.contains("Antilles")){
            holder.flagIv.setImageResource(R.drawable.netherlands_antilles);
        }
        if (league.contains("Caledonia") || league.contains("New Caledonia")){
            holder.flagIv.setImageResource(R.drawable.new_caledonia);
        }
        if (league.contains("New Zealand") || league.contains("Zealand")){
            holder.flagIv.setImageResource(R.drawable.new_zealand);
        }
        if (league.contains("Nicaragua")){
            holder.flagIv.setImageResource(R.drawable.nicaragua);
        }
        // Niger is a prefix of Nigeria, so a Nigeria name sets niger here and nigeria in the next
        // block.
        if (league.contains("Niger")){
            holder.flagIv.setImageResource(R.drawable.niger);
        }
        if (league.contains("Nigeria")){
            holder.flagIv.setImageResource(R.drawable.nigeria);
        }
        if (league.contains("Niue")){
            holder.flagIv.setImageResource(R.drawable.niue);
        }
        if (league.contains("North Ireland") || league.contains("N. Ireland")){
            holder.flagIv.setImageResource(R.drawable.n_ireland);
        }
        if (league.contains("North Korea")){
            holder.flagIv.setImageResource(R.drawable.north_korea);
        }
        if (league.contains("Mariana")){
            holder.flagIv.setImageResource(R.drawable.northern_mariana_islands);
        }
        if (league.contains("Norway")){
            holder.flagIv.setImageResource(R.drawable.norway);
        }
        if (league.contains("Oceania")){
            holder.flagIv.setImageResource(R.drawable.oceania);
        }
        // Oman is capitalised, so Romania, which holds oman only in lowercase, does not match.
        if (league.contains("Oman")){
            holder.flagIv.setImageResource(R.drawable.oman);
        }
        if (league.contains("Pakistan")){
            holder.flagIv.setImageResource(R.drawable.pakistan);
        }
        if (league.contains("Palau")){
            holder.flagIv.setImageResource(R.drawable.palau);
        }
        if (league.contains("Palestine")){
            holder.flagIv.setImageResource(R.drawable.palestine);
        }
        if (league.contains("Panama")){
            holder.flagIv.setImageResource(R.drawable.panama);
        }
        // "Papua New Guinea" also passed the Guinea block earlier; this later block wins.
        if (league.contains("Papua")){
            holder.flagIv.setImageResource(R.drawable.papua_new_guinea);
        }
        if (league.contains("Paraguay")){
            holder.flagIv.setImageResource(R.drawable.paraguay);
        }
        if (league.contains("Peru")){
            holder.flagIv.setImageResource(R.drawable.peru);
        }
        if (league.contains("Philippines") || league.contains("Phillipines") || league.contains("Philipines")){
            holder.flagIv.setImageResource(R.drawable.philippines);
        }
        if (league.contains("Poland")){
            holder.flagIv.setImageResource(R.drawable.poland);
        }
        if (league.contains("Portugal")){
            holder.flagIv.setImageResource(R.drawable.portugal);
        }
        if (league.contains("Puerto Rico")){
            holder.flagIv.setImageResource(R.drawable.puerto_rico);
        }
        if (league.contains("Qatar")){
            holder.flagIv.setImageResource(R.drawable.qatar);
        }
        if (league.contains("Rally")){
            holder.flagIv.setImageResource(R.drawable.rally);
        }
        if (league.contains("Romania")){
            holder.flagIv.setImageResource(R.drawable.romania);
        }
        if (league.contains("Rugby League")){
            holder.flagIv.setImageResource(R.drawable.rugby_league);
        }
        if (league.contains("Rugby Union")){
            holder.flagIv.setImageResource(R.drawable.rugby_union);
        }
        // Trace "Rugby Union Sevens": rugby_union at the block above, then rugby_union_sevens
        // here.
        if (league.contains("Union Sevens")){
            holder.flagIv.setImageResource(R.drawable.rugby_union_sevens);
        }
        if (league.contains("Russia")){
            holder.flagIv.setImageResource(R.drawable.russia);
        }
        if (league.contains("Rwanda")){
            holder.flagIv.setImageResource(R.drawable.rwanda);
        }
        if (league.contains("Lucia")){
            holder.flagIv.setImageResource(R.drawable.saint_lucia);
        }
        if (league.contains("Pierre")){
            holder.flagIv.setImageResource(R.drawable.saint_pierre_and_miquelon);
        }
        if (league.contains("Vincent")){
            holder.flagIv.setImageResource(R.drawable.saint_vincent_and_the_grenadines);
        }
        if (league.contains("San Marino")){
            holder.flagIv.setImageResource(R.drawable.san_marino);
        }
        if (league.contains("Sao Tome")){
            holder.flagIv.setImageResource(R.drawable.sao_tome_and_principe);
        }
        // "Saudi Arabia" reaches this block after arabic was set from the Arab key, and ends here.
        if (league.contains("Saudi") || league.contains("Saudi Arabia")){
            holder.flagIv.setImageResource(R.drawable.saudi_arabia);
        }
        if (league.contains("Scotland")){
            holder.flagIv.setImageResource(R.drawable.scotland);
        }
        if (league.contains("Senegal")){
            holder.flagIv.setImageResource(R.drawable.senegal);
        }
        if (league.contains("Serbia")){
            holder.flagIv.setImageResource(R.drawable.serbia);
        }
        if (league.contains("Seychelles") || league.contains("Sychelles")){
            holder.flagIv.setImageResource(R.drawable.seychelles);
        }
        if (league.contains("Sierra") || league.contains("Sierra Leone")){
            holder.flagIv.setImageResource(R.drawable.sierra_leone);
        }
        if (league.contains("Singapore")){
            holder.flagIv.setImageResource(R.drawable.singapore);
        }
        if (league.contains("Slovakia")){
            holder.flagIv.setImageResource(R.drawable.slovakia);
        }
        if (league.contains("Slovenia")){
            holder.flagIv.setImageResource(R.drawable.slovenia);
        }
        if (league.contains("Solomon") || league.contains("Solomon Islands")){
            holder.flagIv.setImageResource(R.drawable.solomon_islands);
        }
        if (league.contains("Somalia")){
            holder.flagIv.setImageResource(R.drawable.somalia);
        }
        // "South Africa" gets africa from the regional block first, then this flag.
        if (league.contains("South Africa")){
            holder.flagIv.setImageResource(R.drawable.south_africa);
        }
        // K3 and K-League are uppercase substring tests that give this flag without the country
        // name.
        if (league.contains("South Korea") || league.contains("K-League") || league.contains("K3")){
            holder.flagIv.setImageResource(R.drawable.south_korea);
        }
        // "South Sudan" also matches "Sudan". This block is earlier, so its flag loses.
        if (league.contains("Sudan")){
            holder.flagIv.setImageResource(R.drawable.sudan);
        }
        if (league.contains("South Sudan")){
            holder.flagIv.setImageResource(R.drawable.south_sudan);
        }
        if (league.contains("Spain")){
            holder.flagIv.setImageResource(R.drawable.spain);
        }
        // Sri or Lanka alone suffices, so the longer spellings add no matches beyond those two
        // keys.
        if (league.contains("Sri") || league.contains("Sri-Lanka") || league.contains("Sri Lanka") || league.contains("Lanka")){
            holder.flagIv.setImageResource(R.drawable.sri_lanka);
        }
        if (league.contains("Kitts") || league.contains("Nevi")){
            holder.flagIv.setImageResource(R.drawable.st_kitts_and_nevis);
        }
        if (league.contains("Superbike")){
            holder.flagIv.setImageResource(R.drawable.superbike);
        }
        if (league.contains("Surinam") || league.contains("Suriname")){
            holder.flagIv.setImageResource(R.drawable.surinam);
        }
        if (league.contains("Swaziland")){
            holder.flagIv.setImageResource(R.drawable.swaziland);
        }
        if (league.contains("Sweden")){
            holder.flagIv.setImageResource(R.drawable.sweden);
        }
        if (league.contains("Switzerland")){
            holder.flagIv.setImageResource(R.drawable.switzerland);
        }
        if (league.contains("Syria")){
            holder.flagIv.setImageResource(R.drawable.syria);
        }
        if (league.contains("Tahiti")){
            holder.flagIv.setImageResource(R.drawable.tahiti);
        }
        if (league.contains("Taiwan")){
            holder.flagIv.setImageResource(R.drawable.taiwan);
        }
        if (league.contains("Tajikstan") || league.contains("Tajikistan")){
            holder.flagIv.setImageResource(R.drawable.tajikistan);
        }
        if (league.contains("Tanzania")){
            holder.flagIv.setImageResource(R.drawable.tanzania);
        }
        if (league.contains("Thailand")){
            holder.flagIv.setImageResource(R.drawable.thailand);
        }
        if (league.contains("Togo")){
            holder.flagIv.setImageResource(R.drawable.togo);
        }
        if (league.contains("Tonga")){
            holder.flagIv.setImageResource(R.drawable.tonga);
        }
        if (league.contains("Trinidad")){
            holder.flagIv.setImageResource(R.drawable.trinidad_and_tobago);
        }
        if (league.contains("Tunisia")){
            holder.flagIv.setImageResource(R.drawable.tunisia);
        }
        if (league.contains("Turkey")){
            holder.flagIv.setImageResource(R.drawable.turkey);
        }
        if (league.contains("Turkmenistan")){
            holder.flagIv.setImageResource(R.drawable.turkmenistan);
        }
        if (league.contains("Turks")){
            holder.flagIv.setImageResource(R.drawable.turks_and_caicos_islands);
        }
        if (league.contains("Tuvalu")){
            holder.flagIv.setImageResource(R.drawable.tuvalu);
        }
        // UAE is uppercase only; Emirates covers the spelled-out form.
        if (league.contains("UAE") || league.contains("Emirates")){
            holder.flagIv.setImageResource(R.drawable.uae);
        }
        if (league.contains("Uganda")){
            holder.flagIv.setImageResource(R.drawable.uganda);
        }
        if (league.contains("Ukraine")){
            holder.flagIv.setImageResource(R.drawable.ukraine);
        }
        // Only the uppercase acronym matches this block.
        if (league.contains("USA")){
            holder.flagIv.setImageResource(R.drawable.usa);
        }
        if (league.contains("Uruguay")){
            holder.flagIv.setImageResource(R.drawable.uruguay);
        }
        if (league.contains("Uzbekistan") || league.contains("Uzbekstan")){
            holder.flagIv.setImageResource(R.drawable.uzbekistan);
        }
        if (league.contains("Vanuatu")){
            holder.flagIv.setImageResource(R.drawable.vanuatu);
        }
        if (league.contains("Vatican")){
            holder.flagIv.setImageResource(R.drawable.vatican);
        }
        if (league.contains("Venezuela")){
            holder.flagIv.setImageResource(R.drawable.venezuela);
        }
        if (league.contains("Vietnam")){
            holder.flagIv.setImageResource(R.drawable.vietnam);
        }
        if (league.contains("Wales")){
            holder.flagIv.setImageResource(R.drawable.wales);
        }
        if (league.contains("Wallis") || league.contains("Futuna")){
            holder.flagIv.setImageResource(R.drawable.wallis_and_futuna);
        }
        // WTA, like ATP and ITF, is an uppercase acronym test.
        if (league.contains("WTA")){
            holder.flagIv.setImageResource(R.drawable.wta);
        }
        if (league.contains("Yemen")){
            holder.flagIv.setImageResource(R.drawable.yemen);
        }
        if (league.contains("Zambia")){
            holder.flagIv.setImageResource(R.drawable.zambia);
        }
        if (league.contains("Zanzibar")){
            holder.flagIv.setImageResource(R.drawable.zanzibar);
        }
        if (league.contains("Zimbabwe")){
            // This is the last icon block, so a name containing Zimbabwe ends on this flag
            // whatever matched before.
            holder.flagIv.setImageResource(R.drawable.zimbabwe);
        }

        // outcome must not be null. equals compares exactly, so extra spaces or different letter
        // case fall into the neutral branch.
        String outcome = blogParseItem.getOutcome();
        // Two raw forms count as a win and are both shown as plain Won.
        if (outcome.equals("Won \u2713") || outcome.equals("Won")){
            holder.outcomeTv.setText("Won");
            // The colour is resolved through the adapter's context and set on each bind, because
            // recycled holders would otherwise keep an earlier row's colour.
            holder.outcomeTv.setTextColor(context.getResources().getColor(R.color.color_won));
        } else if (outcome.equals("\u274c") || outcome.equals("Lost")){
            holder.outcomeTv.setText("Lost");
            holder.outcomeTv.setTextColor(context.getResources().getColor(R.color.color_lost));
        } else {
            // The row's own text colour comes back, so a recycled holder drops an earlier row's
            // won or lost colour.
            holder.outcomeTv.setText("...");
            holder.outcomeTv.setTextColor(holder.outcomeColors);
        }

        // A score that does not start with a digit (e.g. not played yet) is shown as a ball
        String scores = blogParseItem.getScore();
        // isEmpty is tested first, so charAt(0) is never reached on an empty string, where it
        // would throw StringIndexOutOfBoundsException. Trace: "2-1" starts with 2 and is shown as
        // is, while "" or "vs" get the symbol. Character.isDigit also accepts non-ASCII digits.
        if (!scores.isEmpty() && Character.isDigit(scores.charAt(0))){
            holder.scoreTv.setText(scores);
        } else {
            holder.scoreTv.setText("\u26bd");
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list currently held, so after setFilter it reflects the copy rather than the
        // constructor's list.
        return blogParseItems.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Package-private so onBindViewHolder writes them directly.
         */
        TextView dateTv, leagueTv, matchTv, timeTv, pickTv, oddsTv, scoreTv, outcomeTv;
        ImageView ticketIv, flagIv;
        /**
         * The outcome label's text colours as inflated; the neutral outcome branch restores them.
         */
        ColorStateList outcomeColors;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each lookup runs once per holder, not per bind. An id missing from blog_parse_item
            // leaves its field null, and binding then throws NullPointerException.
            flagIv = itemView.findViewById(R.id.flagIv);
            leagueTv = itemView.findViewById(R.id.blogLeagueTv);
            matchTv = itemView.findViewById(R.id.matchTv);
            dateTv = itemView.findViewById(R.id.blogDateTv);
            timeTv = itemView.findViewById(R.id.blogTimeTv);
            pickTv = itemView.findViewById(R.id.blogPickTv);
            oddsTv = itemView.findViewById(R.id.oddsTv);
            scoreTv = itemView.findViewById(R.id.scoreTv);
            outcomeTv = itemView.findViewById(R.id.outcomeTv);
            // Must run after outcomeTv is found and before any bind, so it captures the layout's
            // colours rather than a won or lost colour from an earlier row.
            outcomeColors = outcomeTv.getTextColors();
            // The holder itself is the whole row's click listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Copies listitem into a new list, so the caller may change or reuse listitem afterwards
     * without affecting the rows. A null argument throws NullPointerException in addAll, after the
     * old list has already been replaced by an empty one.
     */
    public void setFilter(ArrayList<BlogParseItem> listitem){
        blogParseItems = new ArrayList<>();
        blogParseItems.addAll(listitem);
        // Rebinds all visible rows without per-item animations, because no individual insert,
        // remove or change is reported.
        notifyDataSetChanged();
    }
}
