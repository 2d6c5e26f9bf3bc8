/*
 * Holds one dialable service entry (a display name, a dial code and a description) plus a
 * favourite flag, and supplies static factories that each build a new ArrayList of such entries
 * for one category. The factories fall into three groups split by the two section comments, and
 * each builds its items through the three-argument constructor, so every returned item starts with
 * fav false. Nothing is cached or shared between calls, so changing a returned list or its items
 * has no effect on later calls. Equality and hashing use the name alone, never the code,
 * description or favourite state.
 */
package com.app.taha.servicestn.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All four fields are String or boolean, so default Java serialization covers the whole object
 * with no custom read or write hooks.
 */
public class ItemDetail implements Serializable {
    /**
     * The only field that equals() and hashCode() read, so two entries with the same name count as
     * the same item whatever their codes or descriptions.
     */
    private String name;
    /**
     * Stored exactly as given, with no format check. The lists below hold forms such as "*101#",
     * "*151*1#", "132#", "**" and bare digit strings, so any code that dials or displays it must
     * accept all of them.
     */
    private String code;
    /**
     * Free text that may be long or hold a line break. It plays no part in equality.
     */
    private String descr;

    /**
     * The only field meant to change as a user marks entries. It is left out of equals() and
     * hashCode().
     */
    private boolean fav;

    /**
     * Leaves name, code and descr null and fav false. Two items built this way are equal to each
     * other and both hash to 0, because equals() treats two null names as a match.
     */
    public ItemDetail() {
    }

    public String getCode() {
        return code;
    }

    /**
     * Changing the code keeps equality and hash as they were, so an item can be updated in place
     * even while it sits in a hash-based collection.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * A boolean getter named with get rather than is. Callers must use getFav(), because there is
     * no isFav().
     */
    public boolean getFav() {
        return fav;
    }

    /**
     * Safe to call while the item is a HashSet member or HashMap key, because fav is not part of
     * the hash. The flag lives only on this instance, and calling a factory again yields items
     * with fav back at false.
     */
    public void setFav(boolean f) {
        this.fav = f;
    }

    /**
     * All three parameters are Strings taken by position, so swapping name and code in a call
     * still compiles and silently mixes up the fields. Each factory below passes name, then code,
     * then description.
     */
    public ItemDetail(String name, String code, String description) {
        this.name = name;
        this.code =  code;
        this.descr = description;
        // Setting false is the same as the field default. It keeps items from this constructor and
        // from the no-arg one alike in favourite state.
        this.fav = false;
    }

    public  String getName() {
        return name;
    }

    /**
     * Renaming changes both equals() and hashCode(). Remove an item from any HashSet or HashMap
     * key set before calling this and add it back after, or later lookups will miss it.
     */
    public void setName(String fname) {
        this.name = fname;
    }

    public  String getDescr() {
        return descr;
    }

    /**
     * Description only, so equality and hash stay as they were.
     */
    public void setDescr(String d) {
        this.descr = d;
    }



    /**
     * Returns a new two-entry list on each call. The caller owns it and may add, remove or reorder
     * entries without touching what later calls return.
     */
    public static ArrayList<ItemDetail> Initialiser_Oreedoo_MonCompte() {
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Recharge solde",
                "*101#",
                "Rechargez votre solde");
        listCodes.add(Code);

        ItemDetail Code1 = new ItemDetail(
                "Suivi du solde",
                "*100#",
                "Suivez votre solde");
        listCodes.add(Code1);
            return listCodes;

        }


    /**
     * Builds ten entries in insertion order. Two of them, "Appels illimités (abonnés à facture)"
     * and "Familia", share the code "*114#" but have different names, so equals() treats them as
     * separate items.
     */
    public static ArrayList<ItemDetail> Initialiser_Oreedoo_optAppels(){
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Option Tkallem",
                "*132#",
                "1h d’appels vers tous vos numéros Ooredoo à partir de 1 dt");
        listCodes.add(Code);
        ItemDetail Code1 = new ItemDetail(
                "Appels illimités",
                "*133#",
                "Des appels illimités chaque soir vers vos numéros Ooredoo");
        listCodes.add(Code1);
        ItemDetail Code2 = new ItemDetail(
                "Appels illimités (abonnés à facture)",
                "*114#",
                "Des appels illimités chaque soir vers vos numéros Ooredoo durant tout le mois");
        listCodes.add(Code2);
        // The code is kept as written, with no leading asterisk. Nothing in the class adds or
        // checks one.
        ItemDetail Code3 = new ItemDetail(
                "Dimanchez",
                "132#",
                "Option GRATUITE - Appels illimités chaque dimanche vers tous vos numéros Ooredoo ");
        listCodes.add(Code3);
        ItemDetail Code4 = new ItemDetail(
                "Familia",
                "*114#",
                "Des forfaits d’appels gratuits à partager avec vos proches");
        listCodes.add(Code4);
        ItemDetail Code5 = new ItemDetail(
                "Dhayafni",
                "*113#",
                "Service GRATUIT – Prenez en charge les appels de vos correspondants même s’ils n’ont plus de solde");
        listCodes.add(Code5);
        ItemDetail Code6 = new ItemDetail(
                "Profiti & Profiti+",
                "*119#",
                "Des appels gratuits et illimités vers tous vos amis amigos");
        listCodes.add(Code6);
        ItemDetail Code7 = new ItemDetail(
                "Paramétrez votre mobile",
                "*121#",
                "Composez le *121# et laissez vous guider pour configurer votre mobile.");
        listCodes.add(Code7);
        // The three literals join into one description string. The trailing space on each of the
        // first two pieces keeps the sentences apart.
        ItemDetail Code8 = new ItemDetail(
                "Portail USSD",
                "*111#",
                "Plus besoin de mémoriser tous les codes directs ! " +
                        "Un seul code vous permet d'accéder aux services les plus sollicités et recherchés. " +
                        "Taper *111# et laissez-vous guider.");
        listCodes.add(Code8);
        // Its name, "Mobimoney", matches the last entry of Initialiser_Orange_Autres exactly, so
        // an item from each list compares equal and hashes the same even though they come from
        // different factories.
        ItemDetail Code9 = new ItemDetail(
                "Mobimoney",
                "*119#",
                "Le service Mobimoney vous permet d’effectuer des paiements électroniques via le mobile en toute sérénité, simplicité, flexibilité , accessibilité…Plus besoin de vous déplacer ou de chercher les horaires d’ouverture des boutiques et points de vente d’orange ou bien des" +
                        " bureaux de la poste profitez gratuitement du service Mobimoney 7/7 et 24/24, pour recharger votre ligne ou une autre ligne Orange , encaisser vos mandats , payer vos factures , envoyer et recevoir des virements , sans frais supplémentaires.");

        listCodes.add(Code9);



        return listCodes;

    }




    /**
     * Builds four entries. Their codes are not unique across this class: "*121#" here is also the
     * code of "Paramétrez votre mobile" in Initialiser_Oreedoo_optAppels.
     */
    public static ArrayList<ItemDetail> Initialiser_Oreedoo_optSMS() {

        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "SMS illimités (abonnés à carte)",
                "*131#",
                "Profitez de vos soirées  pour chater sans compter");
        listCodes.add(Code);

        ItemDetail Code1 = new ItemDetail(
                "SMS Max",
                "*121#",
                "Profitez de SMS au prix de gros");
        listCodes.add(Code1);
        // The code holds only the dial prefix "**". Per the description, the recipient's number
        // goes after it, and that number is not part of the stored code.
        ItemDetail Code2 = new ItemDetail(
                "A7kili",
                "**",
                "Envoyez des messages vocaux de 30 secondes maximum à vos proches en composant le ** puis numéro de portable du destinataire, puis appelez.");
        listCodes.add(Code2);
        // Stored without a leading asterisk. Its name differs from the first entry only in the
        // bracketed text, which is enough for equals() to tell them apart.
        ItemDetail Code3 = new ItemDetail(
                "SMS illimités (abonnés à facture)",
                "131#",
                "Communiquez avec vos proches en échangeant avec eux des SMS à des prix avantageux allant jusqu’à 10 millimes le SMS");
        listCodes.add(Code3);

        return listCodes;
    }

    /**
     * Builds five entries, each with a code in the *NNN# form.
     */
    public static ArrayList<ItemDetail> Initialiser_Oreedoo_services() {
        ArrayList<ItemDetail> listCodes = new ArrayList<>();

        ItemDetail Code = new ItemDetail(
                "Nwimer",
                "*118#",
                "Avec Nwimer, profitez d’un second numéro sans changer ni de SIM ni de Téléphone.");
        listCodes.add(Code);
         ItemDetail Code1 = new ItemDetail(
                "Ta7wil",
                "*120#",
                "Transférez gratuitement et instantanément un crédit de communications à un autre abonné Ooredoo");
        listCodes.add(Code1);
        ItemDetail Code2 = new ItemDetail(
                "Otlobni",
                "*123#",
                "Gardez le contact avec vos proches, et profitez des SMS Otlobni gratuits en cas d'épuisement de solde");
        listCodes.add(Code2);
        // Name and code hold the same text here. equals() still compares only the name.
        ItemDetail Code3 = new ItemDetail(
                "*145#",
                "*145#",
                "Le code unique à retenir pour activer vos services, suivre vos recharges, bonus et points MERCI…");
        listCodes.add(Code3);

        // The leading asterisk is part of the name, so it shows up in toString() and takes part in
        // equality.
        ItemDetail Code4 = new ItemDetail(
                "*Kridi",
                "*188#",
                "Le service Kridi vous facilite la vie en vous permettant d’alimenter votre compte directement depuis votre téléphone !");
        listCodes.add(Code4);
        return listCodes;
    }
    /**
     * Builds three entries. The last two codes are plain digit strings with no * or #, so code
     * handling that assumes the star-hash form will not fit them.
     */
    public static ArrayList<ItemDetail> Initialiser_Oreedoo_servicesM(){
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Samma3ni",
                "*150#",
                "Accueillez vos correspondants en musique !");
        listCodes.add(Code);
        ItemDetail  Code1= new ItemDetail(
                "Otrobni/Otrobni+",
                "88501234",
                "Choisissez des musiques de fond pour vos communications");
        listCodes.add(Code1);
        ItemDetail Code2 = new ItemDetail(
                "Dédicace",
                "88501237",
                "Exprimez vous en musique avec le service dédicace");
        listCodes.add(Code2);
        return listCodes;
    }
    /**
     * Builds two entries.
     */
    public static ArrayList<ItemDetail> Initialiser_Oreedoo_International(){
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Appels vers l'international",
                "*155#",
                "Communiquez avec vos proches à l’étranger depuis la Tunisie");
        listCodes.add(Code);
        ItemDetail  Code1= new ItemDetail(
                "Appels sans frontières",
                "*125#",
                "Abonnés à carte, appelez l’international avec une remise de 30%");
        listCodes.add(Code1);
        return listCodes;
    }

    /**
     * Builds ten entries. Several codes share the *151* prefix, but the list follows insertion
     * order, not code order: "*151*4#" comes before "*151*3#", and plain "*151#" comes last.
     */
    public static ArrayList<ItemDetail> Initialiser_Oreedoo_SmS(){
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Najja7ni éducation",
                "*136#",
                "Aidez vos enfants à réviser en toute simplicité !");
        listCodes.add(Code);
        ItemDetail  Code1= new ItemDetail(
                "Najja7ni Emploi",
                "*126#",
                "Pour vous guider dans le monde du travail !");
        listCodes.add(Code1);
        ItemDetail Code2 = new ItemDetail(
                "Infos Foot",
                "*180#",
                "Recevez chaque jour l’actualité foot de vos équipes préférées par SMS");
        listCodes.add(Code2);
        ItemDetail Code3 = new ItemDetail(
                "Horoscope",
                "*151*1#",
                "Recevez chaque matin votre horoscope par SMS");
        listCodes.add(Code3);
        ItemDetail Code4 = new ItemDetail(
                "Météo",
                "*151*2#",
                "Recevez chaque matin la météo de votre ville par SMS");
        listCodes.add(Code4);
        ItemDetail Code5 = new ItemDetail(
                "Recettes de Cuisine",
                "*151*4#",
                "Recevez chaque matin la recette ou l’astuce cuisine du jour par SMS");
        listCodes.add(Code5);
        ItemDetail Code6 = new ItemDetail(
                "Infos Santé",
                "*151*3#",
                "Recevez chaque matin le conseil santé et bien-être du jour par SMS");
        listCodes.add(Code6);
        ItemDetail Code7 = new ItemDetail(
                "SMS Chat",
                "*160#",
                "Chattez par SMS en toute liberté en accédant aux différents forums thématiques de votre choix");
        listCodes.add(Code7);
        ItemDetail Code8 = new ItemDetail(
                "Bourse SMS",
                "*151*7#",
                "Recevez chaque jour les dernières infos sur la bourse tunisienne");
        listCodes.add(Code8);
        ItemDetail Code9 = new ItemDetail(
                "Service imeneyet",
                "*151#",
                "Recevez un SMS de rappel avant chaque heure de prière ainsi que des conseils religieux");
        listCodes.add(Code9);
        return listCodes;
    }
    /**
     * Builds four entries in insertion order.
     */
    public static ArrayList<ItemDetail> Initialiser_Oreedoo_Internet(){
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "PocketNet",
                "*142#",
                "Avec PocketNet, bénéficiez de l’internet sans internet !");
        listCodes.add(Code);
        ItemDetail  Code1= new ItemDetail(
                "Services Blackberry",
                "*170#",
                "Tout l’univers BlackBerry à votre disposition : mail, navigation Internet, BlackBerry Messenger…");
        listCodes.add(Code1);
        ItemDetail Code2 = new ItemDetail(
                "Facebook USSD",
                "*103#",
                "Plus besoin d'internet pour accéder à facebook !");
        listCodes.add(Code2);

        ItemDetail Code3 = new ItemDetail(
                "Facebook SMS",
                "*161#",
                "Envoyez des SMS à vos contacts Ooredoo gratuitement !");
        listCodes.add(Code3);
        return listCodes;
    }
    /**
     * A single-entry list, still returned as an ArrayList so that callers handle every category
     * the same way.
     */
    public static ArrayList<ItemDetail> Initialiser_Oreedoo_Mobi(){
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Service Mobiflouss",
                "*112#",
                "Votre téléphone devient votre porte-monnaie mobile !");
        listCodes.add(Code);
        return listCodes;
    }

    /**
     * Also a single-entry list. A new one is built on each call.
     */
    public static ArrayList<ItemDetail> Initialiser_Oreedoo_3G(){
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Service 3G",
                "*124#",
                "Découvrez les forfaits 3G");
        listCodes.add(Code);
        return listCodes;
    }
    // Tunisie Télécom
    public static ArrayList<ItemDetail> Initialiser_Telecom_monCompte() {

        // Builds ten entries. Many codes are sub-codes under the same prefix, for example "*122#",
        // "*122*2#", "*122*3#", "*122*8#" and "*122*9#".
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Recharger solde et bonus",
                "*123#",
                "Rechargez votre solde");
        listCodes.add(Code);

        ItemDetail Code1 = new ItemDetail(
                "Consultation solde et bonus",
                "*122#",
                "Consultez votre solde et bonus");
        listCodes.add(Code1);

        ItemDetail Code2 = new ItemDetail(
                "Suivi bonus corporate",
                "*122*3#",
                "Consultez votre bonus corporate");
        listCodes.add(Code2);

        ItemDetail Code3 = new ItemDetail(
                "Suivi du forfait internet mobile",
                "*122*2#",
                "Consultez votre forfait internet mobile");
        listCodes.add(Code3);


        ItemDetail Code4 = new ItemDetail(
                "Suivi forfait Black Berry",
                "*122*8#",
                "Consultez votre forfait Black Berry");
        listCodes.add(Code4);
        // Its code "*122*9#" is also used by "Forfait Messagét" in Initialiser_Telecom_monOffre.
        // The names differ, so the two items are not equal.
        ItemDetail Code5 = new ItemDetail(
                "Suivi forfait Messagét",
                "*122*9#",
                "Consultez votre forfait Messagét");
        listCodes.add(Code5);

        ItemDetail Code6 = new ItemDetail(
                "Suivi consommation BEST",
                "*125*1#",
                "Consultez votre consommation BEST");
        listCodes.add(Code6);

        ItemDetail Code7 = new ItemDetail(
                "MobiRacid, Transfert du montant",
                "*133#",
                "Consultez l'offre MobiRacid");
        listCodes.add(Code7);

        ItemDetail Code8 = new ItemDetail(
                "Gestion de mon programme de fidélité Kélma",
                "*111#",
                "Accedez au programme de fidélité Kelma");
        listCodes.add(Code8);

        ItemDetail Code9 = new ItemDetail(
                "Demande du code PUK",
                "*153*3#",
                "Demandez le code PUK de votre puce");
        listCodes.add(Code9);


        return listCodes;


    }
    /**
     * Builds five entries. The codes run "*130*1#" to "*130*3#", then "*130*6#", in insertion
     * order.
     */
    public static ArrayList<ItemDetail> Initialiser_Telecom_monOffre(){
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Activation DOUBLE",
                "*130*1#",
                "Activez l'offre double");
        listCodes.add(Code);

        // The escaped quotes put literal double quotes into the description text.
        ItemDetail Code1 = new ItemDetail(
                "Activation BINETNA",
                "*130*2#",
                "Activez l'offre \"Binetna\"");
        listCodes.add(Code1);


        ItemDetail Code2 = new ItemDetail(
                "Activation BEST",
                "*130*3#",
                "Activez l'option \"BEST\"");
        listCodes.add(Code2);

        ItemDetail Code3 = new ItemDetail(
                "Activation SIGOUNDA",
                "*130*6#",
                "Activez l'offre SIGOUNDA");
        listCodes.add(Code3);

        ItemDetail Code4 = new ItemDetail(
                "Forfait Messagét",
                "*122*9#",
                "Activez le forfait Messagét");
        listCodes.add(Code4);

        return listCodes;
    }
    /**
     * Builds fifteen entries, the longest list in the class, each added right after it is built.
     */
    public static ArrayList<ItemDetail> Initialiser_Telecom_mesServices(){

        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Kallemni",
                "*124#",
                "Envoyez un service Kallamni");
        listCodes.add(Code);

        ItemDetail Code1 = new ItemDetail(
                "Menu Services utiles",
                "*100#",
                "Accédez au menu de tous les services utiles");
        listCodes.add(Code1);


        ItemDetail Code2 = new ItemDetail(
                "Votre numéro d'appel et offre",
                "*1463#",
                "Affiche les détails sur votre numéro et votre offre");
        listCodes.add(Code2);

        ItemDetail Code3 = new ItemDetail(
                "SMS « Kallemni » restants",
                "*124*1#",
                "Affiche la liste des SMS \"Kallemni\" restants");
        listCodes.add(Code3);

        ItemDetail Code4 = new ItemDetail(
                "Activation double appel",
                "*43#",
                "Activez l'option double appel");
        listCodes.add(Code4);


        ItemDetail Code5 = new ItemDetail(
                "Activation internet mobile",
                "*140*0#",
                "Activez le service Internet Mobile");
        listCodes.add(Code5);

        ItemDetail Code6 = new ItemDetail(
                "Activation appels manqués",
                "*62*1162#",
                "Activez le service d'appel manqué");
        listCodes.add(Code6);

        // A four-digit code with no * or #, stored as a String like the others.
        ItemDetail Code7 = new ItemDetail(
                "Accés messagerie vocale",
                "1700",
                "Accédez à la messagerie vocale");
        listCodes.add(Code7);

        ItemDetail Code8 = new ItemDetail(
                "Activation Service MMS",
                "*110#",
                "Activez les services MMS");
        listCodes.add(Code8);

        // The WAP address appears as plain text in both name and description. Nothing here turns
        // it into a link.
        ItemDetail Code9 = new ItemDetail(
                "Portail WAP: wap.ahaya.tn",
                "*120#",
                "Accédez au portail WAP : wap.ahaya.tn");
        listCodes.add(Code9);

        ItemDetail Code10 = new ItemDetail(
                "Activation Roaming Prépayé",
                "*117*1#",
                "Activez le Roaming Prépayé");
        listCodes.add(Code10);


        ItemDetail Code11 = new ItemDetail(
                "Appel en conférence (Gratuit)",
                "*115#",
                "Activez l'option d'appel en conférence");
        listCodes.add(Code11);

        ItemDetail Code12 = new ItemDetail(
                "Service Black Berry",
                "*109#",
                "Activez l'option Black Berry");
        listCodes.add(Code12);

        ItemDetail Code13 = new ItemDetail(
                "Service Mobidinar (gratuit)",
                "*104#",
                "Activez le service Mobidinar gratuitement");
        listCodes.add(Code13);

        ItemDetail Code14 = new ItemDetail(
                "Service Tabba3ni",
                "*149#",
                "Activez le service Tabba3ni");
        listCodes.add(Code14);


        return listCodes;


    }
    // Orange
    public static ArrayList<ItemDetail> Initialiser_Orange_MonCompte() {
        // Builds five entries. The code for "Rechargez votre compte" is "*100#", the same text as
        // in the other groups, where it stands for different services. Equality never compares
        // codes, so these entries stay separate.
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Rechargez votre compte",
                "*100#",
                "Rechargez votre solde");
        listCodes.add(Code);

        ItemDetail Code1 = new ItemDetail(
                "Suivi consommation",
                "*101#",
                "Vous pouvez assurer le suivi de votre solde en tapant *101#");
        listCodes.add(Code1);

        ItemDetail Code2 = new ItemDetail(
                "Suivi bonus",
                "*103#",
                "Vous pouvez assurer le suivi de consommation de vos bonus inclus dans votre offre en tapant le *103#");
        listCodes.add(Code2);


        ItemDetail Code3 = new ItemDetail(
                "Suivi bonus sur recharge",
                "*101*2#",
                "Vous pouvez assurer le suivi de consommation de vos bonus");
        listCodes.add(Code3);


        ItemDetail Code4 = new ItemDetail(
                "Service Bye Bye",
                "*118#",
                "Le service Bye Bye permet aux clients mobile de bloquer les numéros indésirables");
        listCodes.add(Code4);




        return listCodes;
    }


    /**
     * Builds six entries in insertion order.
     */
    public static ArrayList<ItemDetail> Initialiser_Orange_ForfaitsInternet() {
        ArrayList<ItemDetail> listCodes = new ArrayList<>();


        ItemDetail Code = new ItemDetail(
                "Suivre votre forfait",
                "*104*3#",
                "Suivez votre forfait internet");
        listCodes.add(Code);

        ItemDetail Code1 = new ItemDetail(
                "Transfert internet",
                "*129#",
                "Vous pouvez dépanner un ami ou un proche en lui transférant  de l’internet mobile sur son téléphone , sur sa Clé ou bien Flybox.");
        listCodes.add(Code1);

        ItemDetail Code2 = new ItemDetail(
                "Options Facebook",
                "*124#",
                "Avec les nouvelles options Facebook d’Orange, accédez à tout internet Facebook, Twitter, Linkedin, Instagram et Foursquare dès 0,9dt");
        listCodes.add(Code2);


        ItemDetail Code3 = new ItemDetail(
                "Abonnement internet mobile",
                "*400#",
                "100 Mo, valable jusqu’à minuit à 0,4dt");
        listCodes.add(Code3);


        ItemDetail Code4 = new ItemDetail(
                "Options internet 3G/4G",
                "*120*3#",
                "Avec les options Internet mobile 3G / 4G d’Orange, connectez-vous sur votre mobile en toute liberté");
        listCodes.add(Code4);


        // The description holds a "\n" between its two offers, so anything that shows descr in one
        // line will see a line break there.
        ItemDetail Code5 = new ItemDetail(
                "Options 3 en 1",
                "*120*4#",
                "Option 50 minutes, 50 SMS et 500 Mo valable 30 jours à 5 dt\n" +
                        "Option 30 minutes, 30 SMS et 300 Mo valable 7 jours à 3 dt");
        listCodes.add(Code5);


        return listCodes;
    }
    /**
     * Builds four entries in insertion order, not by length: the codes run "*120*1*1#" to
     * "*120*1*4#", which puts the one-hour entry before the 40-minute one.
     */
    public static ArrayList<ItemDetail> Initialiser_Orange_ForfaitsAppel() {
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Forfait appel 15 Min (0.500 DT)",
                "*120*1*1#",
                "Forfait 15 min");
        listCodes.add(Code);


        ItemDetail Code1 = new ItemDetail(
                "Forfait appel 1 Heure (2 DT)",
                "*120*1*2#",
                "Forfait 1 Heure");
        listCodes.add(Code1);

        ItemDetail Code2 = new ItemDetail(
                "Forfait appel 40 Min (1 DT)",
                "*120*1*3#",
                "Forfait 40 min");
        listCodes.add(Code2);

        ItemDetail Code3 = new ItemDetail(
                "Forfait appel 90 Min (5 DT)",
                "*120*1*4#",
                "Forfait 90 min");
        listCodes.add(Code3);



        return listCodes;

    }
    /**
     * Builds four entries with codes "*120*2*1#" to "*120*2*4#" in order.
     */
    public static ArrayList<ItemDetail> Initialiser_Orange_ForfaitSmS() {
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Forfait SMS illimités entre 17h et 00h (0.500 DT)",
                "*120*2*1#",
                "Forfait SMS illimités");
        listCodes.add(Code);


        ItemDetail Code1 = new ItemDetail(
                "Forfait 50 SMS (1 DT)",
                "*120*2*2#",
                "Forfait 50 SMS");
        listCodes.add(Code1);
        ItemDetail Code2 = new ItemDetail(
                "Forfait 300 SMS (5 DT)",
                "*120*2*3#",
                "Forfait 300 SMS");
        listCodes.add(Code2);
        // The name has two spaces after "Forfait". Names are compared character by character, so a
        // one-space spelling would not equal this item.
        ItemDetail Code3 = new ItemDetail(
                "Forfait  SMS illimités (10 DT)",
                "*120*2*4#",
                "Forfait SMS illimités");
        listCodes.add(Code3);
        return listCodes;

    }
    /**
     * Builds eight entries. Several descriptions repeat their own code in the text, so changing a
     * code here means editing its description too.
     */
    public static ArrayList<ItemDetail> Initialiser_Orange_Autres() {
        ArrayList<ItemDetail> listCodes = new ArrayList<>();
        ItemDetail Code = new ItemDetail(
                "Recharge-moi",
                "*114#",
                "Demandez à vos proches de vous transférer du crédit.Orange vous offre chaque jour 5 SMS \"recharge moi\" gratuits vers tous les numéros Orange.");
        listCodes.add(Code);

            ItemDetail Code1 = new ItemDetail(
                    "Recharge-moi Restants",
                    "*114*1#",
                    "Vous pouvez savoir le nombre de SMS recharge-moi restant pour la journée en cours en tapant *114*1#.");
        listCodes.add(Code1);

        ItemDetail Code2 = new ItemDetail(
                "Rappelle-moi",
                "*115#",
                "Demandez à vos proches de vous appeler: Orange vous offre 5 SMS \"Rappelle-moi\" gratuits vers tous les opérateurs en Tunisie.");
                listCodes.add(Code2);

        ItemDetail Code3 = new ItemDetail(
                "Rappelle-moi Restants",
                "*115*1#",
                "Vous pouvez savoir le nombre de SMS rappelle-moi restant pour la journée en cours en tapant *115*1#.");
        listCodes.add(Code3);

        ItemDetail Code4 = new ItemDetail(
                "Transfert de crédit",
                "*116#",
                "Vous pouvez transférer du crédit en tapant *116# et suivre les instructions.");
        listCodes.add(Code4);


        ItemDetail Code5 = new ItemDetail(
                "Paramétrez votre mobile",
                "*121#",
                "Composez le *121# et laissez vous guider pour configurer votre mobile.");
          listCodes.add(Code5);

        // The name ends with a space, so it is not equal to "Portail USSD" in
        // Initialiser_Oreedoo_optAppels even though code and description match.
        ItemDetail Code6 = new ItemDetail(
                "Portail USSD ",
                "*111#",
                "Plus besoin de mémoriser tous les codes directs ! " +
                        "Un seul code vous permet d'accéder aux services les plus sollicités et recherchés. " +
                        "Taper *111# et laissez-vous guider.");
        listCodes.add(Code6);


        ItemDetail Code7 = new ItemDetail(
                "Mobimoney",
                "*119#",
                "Le service Mobimoney vous permet d’effectuer des paiements électroniques via le mobile en toute sérénité, simplicité, flexibilité , accessibilité…Plus besoin de vous déplacer ou de chercher les horaires d’ouverture des boutiques et points de vente d’orange ou bien des" +
                        " bureaux de la poste profitez gratuitement du service Mobimoney 7/7 et 24/24, pour recharger votre ligne ou une autre ligne Orange , encaisser vos mandats , payer vos factures , envoyer et recevoir des virements , sans frais supplémentaires.");
        listCodes.add(Code7);
        return listCodes;
    }

    /**
     * Gets its result from one flag that starts true and is cleared by any failed check. The same
     * instance is equal to itself at once. Null and objects of any other runtime class, subclasses
     * included, are unequal. Otherwise only the names decide.
     */
    @Override
    public boolean equals(Object obj) {
        boolean same = true;
        if (this != obj) {
            if (obj == null) {
                same = false;
            } else if (getClass() != obj.getClass()) {
                same = false;
            } else {
                ItemDetail other = (ItemDetail) obj;
                // Null-safe name check: two null names match, and a null against a non-null name
                // does not. For example, ("Suivi bonus", "*103#") and ("Suivi bonus", "*999#") are
                // equal, while "Suivi bonus" and "Suivi bonus " are not.
                if (name == null ? other.name != null : !name.equals(other.name))
                    same = false;
            }
        }
        return same;
    }

    // Follows equals(): the hash of the name alone, 0 for a null name.
    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        // Builds one line ending in "\n", for example "Fav Name=Suivi bonus,Fav description=Suivi
        // des bonus, Fav Code=*103#]". A null field shows as "null", and fav is never printed.
        return  "Fav Name=" + this.name + ","
                + "Fav description=" + this.descr + ", "
                + "Fav Code=" + this.code + "]" + "\n";
    }


}
