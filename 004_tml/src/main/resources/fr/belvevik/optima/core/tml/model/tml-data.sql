-- Reference rows the TML services read, loaded when Hibernate creates the schema (hbm2ddl create)
-- user statuses (UserServices.synchronizeUsers)
insert into UserStatut (codeUserStat, desiUserStat) values ('ACTIF', 'Actif');
insert into UserStatut (codeUserStat, desiUserStat) values ('INACTIF', 'Inactif');
-- forms the rights are given on, one per FormulaireCodeEnum (UserServices.synchronizeUsers, findByCode)
insert into Formulaire (codeForm, desiForm) values ('TERM', 'Terminaux');
insert into Formulaire (codeForm, desiForm) values ('TERM_DECL', 'Declenchements');
insert into Formulaire (codeForm, desiForm) values ('TERM_ENTR', 'Entrees');
insert into Formulaire (codeForm, desiForm) values ('TERM_MENU', 'Menus');
insert into Formulaire (codeForm, desiForm) values ('TERM_PORT_SERI', 'Ports series');
insert into Formulaire (codeForm, desiForm) values ('TERM_SCEN', 'Scenarios');
insert into Formulaire (codeForm, desiForm) values ('TERM_SORT', 'Sorties');
insert into Formulaire (codeForm, desiForm) values ('TRAD', 'Traductions');
